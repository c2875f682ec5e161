/*
 * Shows the signed-in user's financing list page by page with pull-to-refresh and load-more.
 * onLoadMore posts LoanListLoadTask after a one-second delay, and refreshList fetches the page in
 * currentPage from ApiUrls.financingListUrl, fills the adapter and marks the end of data. Each
 * server reply sets currentPage and totalPage, which refreshList compares to stop further loading.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class JYHMyJieKuanJk extends Activity implements OnRefreshListener {

	PullDownRefreshView refreshView;
	private LoadMoreFooter loadMoreFooter;
	private int totalPage;
	private ListView listView;
	private LoanListAdapter listAdapter;
	/**
	 * Page requested by refreshList; overwritten with the server's pageNum after each successful
	 * load.
	 */
	int currentPage = 1;
	private ArrayList dataList = new ArrayList();
	boolean isLoading = false;
	boolean isPaused = false;

	/**
	 * Replaces dataList with a new list, sends userId and pageNum as a URL-encoded jsonData query
	 * parameter of a POST, and on result "0" copies five fields of each item into a map; toString
	 * lets a numeric or string 0 match. Any exception is printed and the list filled so far is
	 * returned.
	 */
	private ArrayList loadPageData(String pageNum) {
		dataList = new ArrayList();
		try {
			JSONObject params = new JSONObject();
			params.put("userId", UserSession.getInstance().getUserId());
			params.put("pageNum", pageNum);
			String queryString = "jsonData="
					+ URLEncoder.encode(params.toString());
			String queryUrl = ApiUrls.financingListUrl;
			HttpPost httpPost = new HttpPost(queryUrl + "?" + queryString);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			String responseStr = EntityUtils
					.toString(httpResponse.getEntity());
			JSONObject resultJson = new JSONObject(responseStr);
			System.out.println("================================" + resultJson);
			if (resultJson.get("result").toString().equals("0")) {
				JSONObject pageList = resultJson.getJSONObject("pageList");
				currentPage = pageList.getInt("pageNum");
				totalPage = pageList.getInt("totalPage");
				JSONArray items = pageList.getJSONArray("list");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					Map map = new HashMap();
					map.put("", item.getString(""));
					map.put("finMonth", item.getString("finMonth"));
					map.put("finMoney", item.getString("finMoney"));
					map.put("finRemark", item.getString("finRemark"));
					map.put("", item.getString(""));
					dataList.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataList;
	}

	/**
	 * Sets isLoading and posts LoanListLoadTask to run after 1000 ms on a Handler bound to the
	 * calling thread's looper.
	 */
	public final void onLoadMore() {
		isLoading = true;
		Handler handler = new Handler();
		handler.postDelayed(new LoanListLoadTask(this), 1000);
	}

	@Override
	public final void onRefresh() {
	}

	/**
	 * While a pull-to-refresh is active the adapter is cleared first, so the new page replaces the
	 * list; otherwise its items are appended.
	 */
	public final void refreshList() {
		isLoading = false;
		loadMoreFooter.setVisibility(View.GONE);
		dataList = loadPageData(String.valueOf(currentPage));
		if (refreshView.isRefreshing()) {
			if (listAdapter != null) {
				listAdapter.clearItems();
			}
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(listAdapter);
		listAdapter.addItems(dataList);
		// No more data is signalled when the reply's page equals its page count, e.g. pageNum 3 of
		// totalPage 3, or when the page came back empty.
		if (currentPage == totalPage) {
			refreshView.setNoMoreData();
		}
		if (dataList == null || dataList.size() == 0) {
			refreshView.setNoMoreData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_jiek_jkyi_layout);
		loadMoreFooter = new LoadMoreFooter(findViewById(R.id.loadMoreButton),
				findViewById(R.id.loadMoreProgressBar));
		loadMoreFooter.setOnRefreshListener(this);
		refreshView = (PullDownRefreshView) findViewById(R.id.refreshView);
		// The list view is the refresh view's second child.
		listView = (ListView) refreshView.getChildAt(1);
		listAdapter = new LoanListAdapter(this, dataList);
		listView.setAdapter(listAdapter);
		refreshView.setOnRefreshListener(new LoanListRefreshListener(this),
				301);
		refreshView.setOnLoadMoreListener(new LoanListLoadMoreListener(this));
		// The first page is loaded through the same delayed path as later pages.
		onLoadMore();
	}

	@Override
	protected void onPause() {
		isPaused = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// isPaused is still false during the first onResume after onCreate, so LoanListFirstTask
		// is posted only when returning from a pause.
		if (isPaused) {
			refreshView.post(new LoanListFirstTask(this));
		}
		super.onResume();
	}

}
