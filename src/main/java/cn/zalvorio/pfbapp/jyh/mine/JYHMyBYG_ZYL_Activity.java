/*
 * Pages through labour listings from laborListSelectUrl in a pull-to-refresh list. onCreate sets
 * the loading flag and posts BygRefreshRunnable after 100 ms. loadData fetches page pageIndex
 * synchronously through loadPage, appends the rows and stops load-more when a page is empty or
 * pageIndex equals the server's totalPage. The footer's onRefresh resets to page 1 and posts
 * BygEmptyRunnable after 1.5 seconds.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找劳力：分页列出劳力信息（laborListSelectUrl）
 */
public class JYHMyBYG_ZYL_Activity extends Activity implements OnClickListener,
		OnRefreshListener {
	PullDownRefreshView refreshView;
	// 加载提示
	LoadMoreFooter loadingFooter;
	boolean loading = false;
	int pageIndex = 1;
	/**
	 * Set from each successful reply and compared with pageIndex in loadData; stays 0 until the
	 * first successful reply.
	 */
	private int totalPages;
	private LaborListAdapter adapter;
	private List items = new ArrayList();

	private List loadPage(String pageNum) {
		List list = new ArrayList();
		try {
			JSONObject json = new JSONObject();
			json.put("pageNum", pageNum);
			String result = StringUtils.postJson(ApiUrls.laborListSelectUrl, json);
			// A null reply yields an empty list, not null, so loadData treats it as the end of the
			// data rather than as a failure.
			if (result != null) {
				JSONObject reply = new JSONObject(result);
				if (reply.get("result").toString().equals("0")) {
					JSONObject labors = reply.getJSONObject("laborList");
					totalPages = labors.getInt("totalPage");
					JSONArray array = labors.getJSONArray("list");
					for (int i = 0; i < array.length(); i++) {
						JSONObject laborJson = array.getJSONObject(i);
						Map labor = new HashMap();
						labor.put("laborMobile", laborJson.get("laborMobile").toString());
						labor.put("laborAddress", laborJson.get("laborAddress").toString());
						labor.put("laborTool", laborJson.get("laborTool").toString());
						list.add(labor);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

	/**
	 * 载入第 pageIndex 页并更新列表
	 */
	final void loadData() {
		loading = false;
		loadingFooter.setVisibility(View.GONE);
		List pageItems = loadPage("" + pageIndex);
		if (refreshView.isRefreshing()) {
			adapter.clear();
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(adapter);
		// On failure the refresh state is already reset, but nothing is appended and load-more
		// stays enabled.
		if (pageItems == null) {
			Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		adapter.addAll(pageItems);
		if (pageItems.size() == 0) {
			Toast.makeText(this, "数据加载已经完成", Toast.LENGTH_SHORT).show();
			refreshView.setNoMoreData();
		}
		// Example: with totalPage 4, loading page 4 disables load-more even when that page has
		// rows.
		if (totalPages == pageIndex) {
			refreshView.setNoMoreData();
		}
	}

	@Override
	public final void onRefresh() {
		loadingFooter.showLoading();
		adapter.clear();
		refreshView.setRefreshState(false, false);
		pageIndex = 1;
		new Handler().postDelayed(new BygEmptyRunnable(this), 1500);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.head_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_becatcher);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

		findViewById(R.id.head_back).setOnClickListener(this);
		findViewById(R.id.head_right).setVisibility(View.GONE);
		((TextView) findViewById(R.id.title_name)).setText("找劳力");

		loadingFooter = new LoadMoreFooter(findViewById(R.id.footer_common),
				findViewById(R.id.footer_empty));
		loadingFooter.setOnRefreshListener(this);

		refreshView = (PullDownRefreshView) findViewById(R.id.pull_down_refresh);
		adapter = new LaborListAdapter(this, items);
		((ListView) refreshView.getChildAt(1)).setAdapter(adapter);
		refreshView.setOnRefreshListener(new WuliuRefreshListener(this), 2);
		refreshView.setOnLoadMoreListener(new LoadMoreListener2(this));

		// Set before posting, so the flag stays true until loadData clears it.
		loading = true;
		new Handler().postDelayed(new BygRefreshRunnable(this), 100);
	}
}
