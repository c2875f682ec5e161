/*
 * Shows one user's pages of intent records in a pull-down refresh list, fetching each page with a
 * blocking HTTP POST and turning the JSON reply into maps for IntentListAdapter2. Pull-to-refresh
 * and onResume post tasks that reset pageNum to 1, while load-more increments it. All three then
 * call loadMore, which sets loading and schedules refreshData one second later. refreshData
 * fetches the page for pageNum, clears old rows only during a pull refresh, appends the new rows
 * and marks the end of data. The loading flag is shared with the listener and task classes, which
 * skip a new request while it is true.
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

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class IntentListFragment2 extends Fragment implements
		OnRefreshListener {

	public IntentListFragment2() {
	}

	private IntentListAdapter2 adapter;
	private ListView listView;
	/**
	 * Page to request next; a successful reply overwrites it with the server's pageNum, and
	 * refreshData compares it with totalPages to stop paging.
	 */
	int pageNum = 1;
	private int totalPages;
	/**
	 * Kept from onCreateView so the adapter can inflate its rows.
	 */
	LayoutInflater inflater;

	private LinearLayout rootView;
	/**
	 * Rows of the latest fetch; each fetch replaces this with a new list, so after the first load
	 * it is no longer the list the adapter holds.
	 */
	private ArrayList intents = new ArrayList();
	private LoadMoreFooter pageController;
	PullDownRefreshView refreshLayout;

	@SuppressWarnings("rawtypes")
	private ArrayList loadIntentPage(String page) {
		try {
			this.intents = new ArrayList();
			JSONObject params = new JSONObject();
			params.put("projectUserid", UserSession.getInstance().getUserId());
			params.put("pageNum", page);
			params.put("type", "0");
			String jsonData = "jsonData="
					+ URLEncoder.encode(params.toString());
			String urlStr = ApiUrls.intentListByProUserIdUrl;
			HttpPost post = new HttpPost(urlStr + "?" + jsonData);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			String resultStr = EntityUtils.toString(httpClient
					.execute(post).getEntity());
			JSONObject result = new JSONObject(resultStr);
			System.out.println("===============intentListByProUserId=================" + result);
			// Rows are read only when result is "0"; any other code returns an empty list, which
			// refreshData treats as the end of data.
			if (result.get("result").toString().equals("0")) {
				JSONObject pageList = result.getJSONObject("pageList");
				// Both values come from the reply; for example, pageNum 2 with totalPage 2 makes
				// refreshData call setNoMoreData.
				this.pageNum = pageList.getInt("pageNum");
				this.totalPages = pageList.getInt("totalPage");
				JSONArray list = pageList.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					Map finInfo = new HashMap();
					finInfo.put("investRate", item.getString(""));
					finInfo.put("investMoney", item.getString("finMoney"));
					finInfo.put("investRemark", item.getString("finRemark"));
					finInfo.put("investMonth", item.getString("finMonth"));
					finInfo.put("investId", item.getString(""));
					finInfo.put("investMonth", item.getString("finMonth"));
					finInfo.put("intentStatus", item.getString("intentStatus"));
					// These keys hold the text "null", not a null value.
					finInfo.put("investJob", "null");
					finInfo.put("rateNegotiation", "null");
					finInfo.put("timeNegotiation", "null");
					finInfo.put("moneyNegotiation", "null");
					this.intents.add(finInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.intents;
	}

	/**
	 * Setting loading first makes the refresh, resume and load-more paths skip duplicate requests
	 * until refreshData runs 1000 ms later through a Handler on the calling thread's looper.
	 */
	public final void loadMore() {
		this.loading = true;
		Handler puller = new Handler();
		puller.postDelayed(new IntentListLoadTask(this), 1000);
	}

	@SuppressWarnings("unchecked")
	public final void refreshData() {
		// Clearing loading here lets the next refresh or load-more start a request.
		this.loading = false;
		this.pageController.setVisibility(View.GONE);
		this.intents = loadIntentPage(String.valueOf(pageNum));
		// Only a pull refresh removes the old rows; a load-more keeps them and appends the new
		// page below.
		if (this.refreshLayout.isRefreshing()) {
			if (this.adapter != null) {
				this.adapter.clearItems();
			}
			this.refreshLayout.finishRefresh();
		}
		this.refreshLayout.setRefreshState(false, false);
		this.refreshLayout.setAdapter(this.adapter);
		this.adapter.addItems(this.intents);
		if (pageNum == totalPages) {
			this.refreshLayout.setNoMoreData();
		}
		// An empty or null page also ends paging, which covers failed requests and non-zero result
		// codes.
		if ((this.intents == null) || (this.intents.size() == 0)) {
			this.refreshLayout.setNoMoreData();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Permitting everything keeps the blocking HTTP call in loadIntentPage from throwing when
		// it runs on the main thread.
		StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(threadPolicy);
		this.rootView = (LinearLayout) inflater.inflate(R.layout.jyh_neworderframe, null);
		this.inflater = inflater;
		getActivity();
		View pageBar = this.rootView.findViewById(R.id.load_more_bar);
		View emptyBar = this.rootView.findViewById(R.id.empty_result);
		this.pageController = new LoadMoreFooter(pageBar, emptyBar); // 页面控制

		this.pageController.setOnRefreshListener(this);
		this.refreshLayout = ((PullDownRefreshView) this.rootView
				.findViewById(R.id.lyt_test));
		// The list view is taken as the refresh layout's second child, so the layout must keep it
		// at index 1.
		this.listView = ((ListView) this.refreshLayout.getChildAt(1));
		// The adapter is given the current intents list, which it then owns and appends to.
		this.adapter = new IntentListAdapter2(this, this.intents);
		this.listView.setAdapter(this.adapter);

		this.refreshLayout.setOnRefreshListener(new IntentListRefreshListener(this), 1039);
		this.refreshLayout.setOnLoadMoreListener(new IntentListLoadMoreListener(this));

		return this.rootView;
	}

	boolean loading = false;

	@Override
	@SuppressWarnings("unchecked")
	public final void onResume() {
		// Posting to the refresh layout queues the load on the UI thread, and it repeats on every
		// resume, so returning to the screen reloads from page 1.
		this.refreshLayout.post(new IntentListResumeTask(this));
		super.onResume();
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onRefresh() {
	}

}
