/*
 * Lists the user's feedback records page by page, with pull-to-refresh and load-more.
 * getRecordData fetches one page synchronously, updates currentPage and totalPages from the
 * response, and returns maps holding gmtCreate, content and isAnswer. onCreate loads page 1
 * straight into a HelpMsgAdapter. onRefresh resets to page 1 and schedules a
 * HelpMsgHideAndReloadTask after 1.5 seconds, while beginLoadMore schedules a HelpMsgReloadTask
 * after 2.5 seconds. finishLoad reloads the current page into the adapter and marks the list
 * finished on the last page or an empty one.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSMyHelpMsgRecord extends Activity implements OnRefreshListener {
	/**
	 * Stays 0 until a response with result "0" arrives.
	 */
	private int totalPages;
	ListView recordList;
	HelpMsgAdapter recordAdapter;
	ArrayList records = new ArrayList();
	PullDownRefreshView refreshView;
	int currentPage = 1;
	LoadMoreFooter loadMoreFooter;
	private LinearLayout titleLayout;

	/**
	 * Returns an empty list when the result is not "0" or the request fails. If an item fails
	 * mid-loop, the maps added before it are still returned.
	 */
	private ArrayList getRecordData(String pageNow) {
		records = new ArrayList();
		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("userId", UserSession.getInstance().getUserId());
			jsonParam.put("pageNum", pageNow);
			String key = "jsonData";
			String param = key + "=" + URLEncoder.encode(jsonParam.toString());
			String url = ApiUrls.sysBackListSelectUrl;
			// The JSON is sent in the query string of a POST, encoded with the platform default
			// charset.
			HttpPost httpPost = new HttpPost(url + "?" + param);
			HttpClient client = new DefaultHttpClient();
			HttpResponse resp = client.execute(httpPost);
			HttpEntity entity = resp.getEntity();
			String result = EntityUtils.toString(entity);
			JSONObject jsonObjRecv = new JSONObject(result);
			System.out.println("===================" + jsonObjRecv);
			if (jsonObjRecv.get("result").toString().equals("0")) {
				JSONObject transferData = jsonObjRecv
						.getJSONObject("sysBackList");
				// The string round trip gives back the same int: a pageNum of 3 becomes "3" and
				// then 3.
				currentPage = Integer.parseInt(transferData.getInt("pageNum")
						+ "");
				totalPages = Integer.parseInt(transferData.getInt("totalPage")
						+ "");
				JSONArray list = transferData.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					Map map = new HashMap();
					String gmtCreate = item.getString("gmtCreate");
					String content = item.getString("content");
					String isAnswer = item.getString("isAnswer");
					map.put("gmtCreate", gmtCreate);
					map.put("content", content);
					map.put("isAnswer", isAnswer);
					records.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	/**
	 * Set by beginLoadMore and cleared by finishLoad.
	 */
	boolean loading = false;

	public final void beginLoadMore() {
		loading = true;
		Handler handler = new Handler();
		handler.postDelayed(new HelpMsgReloadTask(this), 2500L);
	}

	
	/**
	 * Requests page currentPage as it currently stands; only the server's pageNum in the response
	 * changes that value.
	 */
	public final void finishLoad() {
		loading = false;
		loadMoreFooter.setVisibility(View.GONE);
		records = getRecordData(currentPage + "");
		// During a pull refresh the old rows are removed first, so the reload replaces the list
		// rather than extending it.
		if (refreshView.isRefreshing()) {
			if (recordAdapter != null) {
				recordAdapter.clearItems();
			}
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(recordAdapter);
		recordAdapter.addItems(records);
		// For example, with totalPages 3 and the response's pageNum 3, no more loading is offered.
		// An empty page has the same effect through the check below.
		if (currentPage == totalPages) {
			refreshView.setNoMoreData();
		}
		if (records == null || records.size() == 0) {
			refreshView.setNoMoreData();
		}
	}

	
	@Override
	public final void onRefresh() {
		// The adapter is emptied and the page reset right away, but data is only fetched again
		// when the delayed task runs.
		loadMoreFooter.showLoading();
		if (recordAdapter != null) {
			recordAdapter.clearItems();
		}
		refreshView.setRefreshState(false, false);
		currentPage = 1;
		Handler handler = new Handler();
		handler.postDelayed(new HelpMsgHideAndReloadTask(this), 1500L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cgs_my_help_msg_record_list);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		 StrictMode.setThreadPolicy(policy);
		titleLayout=(LinearLayout)findViewById(R.id.cgs_help_title_title_linear);
		RowViews.addRow(CGSMyHelpMsgRecord.this, "", titleLayout);
	    loadMoreFooter = new LoadMoreFooter(findViewById(R.id.loadMoreView), findViewById(R.id.contentLayout));
		loadMoreFooter.setOnRefreshListener(this);
		refreshView = ((PullDownRefreshView) findViewById(R.id.hello_page_refreshview));
		// Assumes the layout keeps the ListView as the refresh view's second child; any other view
		// at that index makes this cast fail.
		recordList = ((ListView) this.refreshView.getChildAt(1));
		recordAdapter = new HelpMsgAdapter(this,
				getRecordData(currentPage + ""));
		recordList.setAdapter(this.recordAdapter);
		refreshView.setOnRefreshListener(new PullRefreshListener(this), 2001);
		refreshView.setOnLoadMoreListener(new LoadMoreListener(this));
	}

}
