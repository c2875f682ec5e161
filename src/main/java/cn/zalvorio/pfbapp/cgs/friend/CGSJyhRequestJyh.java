/*
 * Shows the current user's relation applications. onCreate binds a SellerListAdapter over the
 * items list once. Every onResume, including the first after onCreate, clears the adapter and
 * sends an asynchronous POST whose reply goes to ApplyListCallback, which was built with this
 * activity as both arguments.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CGSJyhRequestJyh extends Activity {
	
	private ListView listView;
	
	LinearLayout emptyView;

	SellerListAdapter adapter;
	
	private ArrayList items = new ArrayList();
	
	/**
	 * Created along with the activity and shared by every request this screen sends.
	 */
	private RequestCallBack callback = new ApplyListCallback(this, this);

	/**
	 * Puts the user id under an empty key and sends it through xUtils with a 20 000 ms timeout.
	 * send returns at once, so the returned items hold only what the list contained before this
	 * request. A JSON error is only logged.
	 */
	private ArrayList loadData(){
    	try {
    		JSONObject parameters = new JSONObject();
    		parameters.put("", UserSession.getInstance().getUserId());

    		HttpUtils httpUtils = new HttpUtils(20*1000);
    		httpUtils.send(HttpRequest.HttpMethod.POST, ApiUrls.relationApplyListUrl, StringUtils.toRequestParams(parameters), callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_jyh_notification_page);
		

		listView = (ListView) findViewById(R.id.apply_lv);

		LinearLayout noticeTitle = (LinearLayout) findViewById(R.id.mainlayout);
		RowViews.addRow(this, "", noticeTitle);
		
		adapter = new SellerListAdapter(this, items, "");
		listView.setAdapter(adapter);

		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		
	}

	@Override
	protected void onResume() {
    	// The adapter is cleared before each reload, so coming back to this screen starts from an
    	// empty list.
    	adapter.clear();
    	loadData();
		super.onResume();
	}
	
}
