/*
 * Shows, as a paged list with pull-down refresh and load-more, the records returned by the
 * intentListByProUserId endpoint for the current user. Pull-down, resume and load-more helpers set
 * pageNum and call scheduleLoad. scheduleLoad sets loading and posts IntentLoadRunnable one second
 * later. That runnable runs loadPage, which fetches a page with a blocking HTTP POST, clears old
 * rows during a refresh, appends the page and flags the end of data. loading, pageNum and
 * refreshView are package fields shared with those helpers.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class IntentListFragment extends Fragment implements
		OnRefreshListener {
	private LoadMoreFooter footer;
	private ListView listView;
	private int totalPage;
	private ArrayList items = new ArrayList();
	LayoutInflater inflater;
	PullDownRefreshView refreshView;
	/**
	 * It is true between scheduleLoad and loadPage, and while it is set the listeners ignore
	 * further gestures.
	 */
	boolean loading = false;
	/**
	 * Listeners set this to 1 or increment it, and a successful response replaces it with the
	 * server's page number.
	 */
	int pageNum = 1;
	private LinearLayout contentView;
	private IntentListAdapter adapter;

	/**
	 * Fetches one page synchronously, reassigns items and returns it. The JSON request, with
	 * projectUserid and type 1, is URL-encoded into the jsonData parameter. If result is not 0,
	 * the list is empty and the paging fields are unchanged. An exception is logged and stops
	 * parsing.
	 */
	private ArrayList loadIntents(String pageNums) {
		items = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("projectUserid", UserSession.getInstance()
					.getUserId());
			jsonObject.put("pageNum", pageNums);
			jsonObject.put("type", "1");
			String urlParams = "jsonData=" + URLEncoder.encode(jsonObject.toString());
			//命令接口路径
			String path = ApiUrls.intentListByProUserIdUrl
					+ "?" + urlParams;
			HttpPost requestPost = new HttpPost(path);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(requestPost);
			String responseBody = EntityUtils.toString(response.getEntity());
			JSONObject result = new JSONObject(responseBody);
			System.out.println("===============intentListByProUserId=================" +result);
			if (result.get("result").toString().equals("0")) {
				JSONObject pageListJsonObject = result.getJSONObject("pageList");
				pageNum = pageListJsonObject.getInt("pageNum");
				totalPage = pageListJsonObject.getInt("totalPage");
				JSONArray jsArray = pageListJsonObject.getJSONArray("list");
				for (int i = 0; i < jsArray.length(); i++) {
					JSONObject object = jsArray.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();
					map.put("investRate", object.getString("investRate"));
					map.put("investMoney", object.getString("investMoney"));
					map.put("investRemark", object.getString("investRemark"));
					map.put("investMonth", object.getString("investMonth"));
					// The booth fields are set to the literal string "null" rather than read from
					// the response, which keeps the same map keys as the finance list.
					map.put("boothFloor", "null");
					map.put("boothArea", "null");
					map.put("", "null");
					map.put("intentId", object.getString("intentId"));
					map.put("gmtCreate", object.getString("gmtCreate"));
					map.put("intentStatus", object.getString("intentStatus"));
					items.add(map);
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return items;
	}

	/**
	 * The Handler uses the calling thread's looper. Setting loading first makes gestures during
	 * the one-second wait do nothing.
	 */
	public final void scheduleLoad() {
		loading = true;
		Handler handler = new Handler();
		handler.postDelayed(new IntentLoadRunnable(this), 1000);
	}

	public final void loadPage() {
		loading = false;
		footer.setVisibility(View.GONE);
		// items now refers to the new page list, while the adapter keeps its own list, so addItems
		// copies the page across.
		items = loadIntents(String.valueOf(pageNum));
		// During a pull-down or resume reload, old rows are removed before the first page is
		// appended.
		if (refreshView.isRefreshing()) {
			if (adapter != null) {
				adapter.clear();
			}
			refreshView.finishRefresh();
		}

		if (refreshView != null) {
			refreshView.setRefreshState(false, false);
			refreshView.setAdapter(adapter);
		}
		adapter.addItems(items);
		// Both values come from the response, so a reply with pageNum 2 and totalPage 2 shows no
		// more data.
		if (pageNum == totalPage) {
			refreshView.setNoMoreData();
		}

		// An empty or failed page also stops load-more, and pageNum keeps whatever the listener
		// set.
		if (items == null || items.size() == 0) {
			refreshView.setNoMoreData();
		}
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Permits every operation on this thread, so loadIntents can make its network call from
		// the posted load.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		contentView = (LinearLayout) inflater.inflate(
				R.layout.list_item_pull_refresh, null);
		this.inflater = inflater;
		getActivity();
		View content = contentView.findViewById(R.id.refresh_footer);
		View status = contentView.findViewById(R.id.load_status_view);
		footer = new LoadMoreFooter(content, status);
		footer.setOnRefreshListener(this);

		refreshView = (PullDownRefreshView) contentView
				.findViewById(R.id.refresh_root);
		// The list view must be the refresh view's second child, at index 1.
		listView = (ListView) refreshView.getChildAt(1);

		adapter = new IntentListAdapter(this, items);
		listView.setAdapter(adapter);
		refreshView.setOnRefreshListener(new IntentPullDownListener(this),
				1039);

		refreshView.setOnLoadMoreListener(new IntentLoadMoreListener(this));
		return contentView;
	}

	/**
	 * Each resume queues a reload from page 1 onto the refresh view.
	 */
	@Override
	public void onResume() {
		// 返回刷新数据
		refreshView.post(new IntentResumeRefresh(this));

		super.onResume();
	}


}
