/*
 * Shows a paged list of invest entries fetched from ApiUrls.intentListUrl. A pull-down refresh, or
 * PullRefreshRunnable on resume, sets mPageNum to 1, and LoadMoreListener increments it. Both
 * paths go through startLoading, which sets mLoading and posts LoadDataRunnable one second later.
 * loadPage then fetches that page synchronously, clears the adapter if a refresh is showing,
 * appends the rows, and marks no more data on the last page or an empty one. mLoading, mPageNum
 * and mRefreshView are package-visible so these helpers can share the state.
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

/**
 * @Description:出借列表的Fragment
 */
public final class InvestListFragment extends Fragment implements OnRefreshListener {
	/** 出借列表的适配器 */
	private InvestAdapter mAdapter;
	/** 主视图 */
	private LinearLayout mLayout;
	/**
	 * Kept from onCreateView so that InvestAdapter can inflate rows with it.
	 */
	LayoutInflater mInflater;
	/** List展示的数据及总页数 */
	private ArrayList mInvestList = new ArrayList();
	/**
	 * Total number of pages the server reports. loadPage compares it with mPageNum to decide when
	 * load-more ends.
	 */
	private int mTotalPage;
	int mPageNum = 1;
	/**
	 * Set in startLoading and cleared at the start of loadPage. While it is set, refresh and
	 * load-more requests are ignored.
	 */
	boolean mLoading = false;
	private LoadMoreFooter mLoadMoreFooter;
	PullDownRefreshView mRefreshView;
	private ListView mListView;

	/**
	 * Sends a JSON object with userId, pageNum and type "1", URL-encoded into the jsonData query
	 * parameter, and parses the reply. Only a result of "0" produces rows. Because mInvestList is
	 * replaced first, any other result or any exception returns an empty list.
	 */
	private ArrayList requestInvestList(String pageNum) {
		mInvestList = new ArrayList();
		
		try {
			JSONObject json = new JSONObject();
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("pageNum", pageNum);
			json.put("type", "1");
			String jsonData = "jsonData=" + URLEncoder.encode(json.toString());
			String path = ApiUrls.intentListUrl + "?" + jsonData;
			HttpPost request = new HttpPost(path);
			HttpResponse response = new DefaultHttpClient()
					.execute(request);
			String jsonStr = EntityUtils.toString(response.getEntity());
			JSONObject jsonObj = new JSONObject(jsonStr);
			System.out
					.println("================================" + jsonObj);
			if (jsonObj.get("result").toString().equals("0")) {
				JSONObject jsonPage = jsonObj.getJSONObject("pageList");
				// The server's pageNum overwrites mPageNum, so the next load-more continues from
				// the page the server actually returned.
				mPageNum = jsonPage.getInt("pageNum");
				mTotalPage = jsonPage.getInt("totalPage");
				JSONArray jsonArray = jsonPage.getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					Map map = new HashMap();
					map.put("investRate", jsonObject.getString("investRate"));
					map.put("investMoney", jsonObject.getString("investMoney"));	
					map.put("investRemark", jsonObject.getString("investRemark"));					
					map.put("investMonth", jsonObject.getString("investMonth"));
					// The server field intentId is stored under investId, the key InvestAdapter
					// reads.
					map.put("investId", jsonObject.getString("intentId"));
					map.put("intentStatus", jsonObject.getString("intentStatus"));
					map.put("investMonth", jsonObject.getString("investMonth"));
					map.put("investJob", jsonObject.getString("investJob"));
					map.put("rateNegotiation", jsonObject.getString("rateNegotiation"));
					map.put("timeNegotiation", jsonObject.getString("timeNegotiation"));
					map.put("moneyNegotiation", jsonObject.getString("moneyNegotiation"));
					mInvestList.add(map);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mInvestList;
	}

	/**
	 * The Handler is bound to the calling thread's looper, so loadPage runs on that thread after
	 * the 1000 ms delay.
	 */
	public final void startLoading() {
		mLoading = true;
		Handler handler = new Handler();
		LoadDataRunnable loadDataRunnable = new LoadDataRunnable(this);
		handler.postDelayed(loadDataRunnable, 1000);
	}

	public final void loadPage() {
		mLoading = false;
		mLoadMoreFooter.setVisibility(View.GONE);
		mInvestList = requestInvestList(mPageNum + "");
		// Only a refresh replaces rows, while a load-more appends to them. For example, after
		// loading page 2 of 3 the adapter holds pages 1 and 2.
		if (mRefreshView.isRefreshing()) {
			if (mAdapter != null) {
				mAdapter.clearItems();
			}
			mRefreshView.finishRefresh();
		}
		mRefreshView.setRefreshState(false, false);
		mRefreshView.setAdapter(mAdapter);
		mAdapter.addItems(mInvestList);
		// Example: with totalPage 3, reaching pageNum 3 ends load-more. An empty page also ends
		// it, and a failed request produces an empty page.
		if (mPageNum == mTotalPage) {
			mRefreshView.setNoMoreData();
		}
		if (mInvestList == null || mInvestList.size() == 0) {
			mRefreshView.setNoMoreData();
		}
	}

	@Override
	public final void onRefresh() {

	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// permitAll lets requestInvestList make its HTTP call on this thread without a StrictMode
		// violation.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		mLayout = (LinearLayout) inflater.inflate(
				R.layout.loadmore_test, null);
		mInflater = inflater;
		getActivity();
		View loadMoreView = mLayout.findViewById(R.id.load_more_layout);
		View loadMoreButton = mLayout.findViewById(R.id.load_more_button);
		mLoadMoreFooter = new LoadMoreFooter(loadMoreView, loadMoreButton);
		mLoadMoreFooter.setOnRefreshListener(this);
		mRefreshView = (PullDownRefreshView) mLayout
				.findViewById(R.id.chat_refresh_view);

		// Child 1 of the refresh view is taken to be the ListView, so the layout must keep that
		// child order.
		mListView = (ListView) mRefreshView.getChildAt(1);
		mAdapter = new InvestAdapter(this, mInvestList);
		mListView.setAdapter(mAdapter);
		mRefreshView.setOnRefreshListener(new RefreshListener(this), 1039);
		mRefreshView.setOnLoadMoreListener(new LoadMoreListener(this));
		return mLayout;
	}

	@Override
	public final void onResume() {
		// Posted to the view's queue. Each resume therefore reloads from page 1 unless a load is
		// already pending.
		mRefreshView.post(new PullRefreshRunnable(this));
		super.onResume();
	}

}
