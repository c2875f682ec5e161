/*
 * A plain list of area names. The constructor binds an adapter over areaNames, then sends an
 * asynchronous POST with an empty JSON body through xUtils, with a 20-second timeout. On success
 * with result "0", it appends the codeName of each codeList entry and refreshes the list. A click
 * hands the name at that position to the FilterListener, if one is set. The list stays empty until
 * a reply arrives, and stays empty if the request fails.
 */
package cn.zalvorio.pfbapp.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区选项卡：列出地区（selectAreaCodeListUrl 的 codeList），点一项把地区名称交给 FilterListener。
 */
public class SortTab extends ListView implements AdapterView.OnItemClickListener {

	private final ArrayList<String> areaNames = new ArrayList<String>();
	private final ArrayAdapter<String> adapter;
	private FilterListener listener;

	public SortTab(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, areaNames);
		setAdapter(adapter);
		setOnItemClickListener(this);
		new HttpUtils(20000).send(HttpMethod.POST, ApiUrls.selectAreaCodeListUrl,
				StringUtils.toRequestParams(new JSONObject()), new RequestCallBack<String>(context) {
					@Override
					public void onSuccess(ResponseInfo<String> info) {
						try {
							JSONObject json = new JSONObject(info.result);
							// Compares the raw value, so only a string "0" passes; a numeric 0 in
							// the reply would not equal it.
							if (json.get("result").equals("0")) {
								JSONArray codeList = json.getJSONArray("codeList");
								for (int i = 0; i < codeList.length(); i++) {
									// Entries are appended, never replaced, so areaNames only
									// grows during this view's lifetime.
									areaNames.add(codeList.getJSONObject(i).getString("codeName"));
								}
								adapter.notifyDataSetChanged();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}

	public void setFilterListener(FilterListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onFilterSelected(areaNames.get(position));
		}
	}
}
