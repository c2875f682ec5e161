/*
 * Shows one page of an organisation's commodities in a pull-to-refresh list that can load more.
 * onCreateView builds the views, wires the refresh and load-more listeners, and starts the first
 * load through onPullRefresh, which sets the loading flag and posts a LoadDataTask 1.5 seconds
 * later. showGoods clears that flag and fetches page pageNum synchronously through loadGoods. It
 * then appends the items to the adapter and marks the end of data. The loading flag, pageNum and
 * the views are package-visible so the listener and task classes can read and change them. For
 * example, CommodityRefreshTask resets pageNum to 1 before it calls onPullRefresh.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.GoodsAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.OrderDetail;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CommodityListFragment extends Fragment implements OnRefreshListener {
	private RequestQueue requestQueue;
	private String commodityClass;
	private String keyword;
	private String orgId;
	/**
	 * Page number the server last reported. showGoods compares it with totalPages to detect the
	 * last page.
	 */
	private int currentPage;
	private ArrayList goodsList;
	private OrderDetail currentGoods;
	private int totalPages;
	PullDownRefreshView refreshView;
	private ListView listView;
	private GoodsAdapter adapter;
	ImageLoader imageLoader;
	LoadMoreFooter loadMoreFooter;
	/**
	 * Page that showGoods requests; onRefresh and CommodityRefreshTask set it back to 1.
	 */
	public int pageNum;
	private LinearLayout statusLayout;
	private LinearLayout errorLayout;
	private LinearLayout contentLayout;
	private View rootView;
	/**
	 * Set by onPullRefresh and cleared by showGoods. CommodityRefreshTask ignores a pull while it
	 * is true.
	 */
	boolean loading;

	/**
	 * The orgId argument replaces the session department id assigned a few lines earlier. The
	 * value "error" makes onCreateView show the error layout instead of the list.
	 */
	public CommodityListFragment(String orgId) {
		this.commodityClass = "2";
		this.keyword = "";
		this.orgId = UserSession.getInstance().getDeptId();
		this.currentPage = 1;
		this.pageNum = 1;
		this.goodsList = new ArrayList();
		this.loading = false;
		this.orgId = orgId;
	}

	/**
	 * Sends the commodity class, orgId and page as a URL-encoded jsonData query parameter and
	 * blocks on the calling thread until the reply arrives. Each call builds a fresh list, which
	 * is also stored in goodsList. The result is never null, and it is empty when the result code
	 * is not "0".
	 */
	private ArrayList loadGoods(String pageNumber) {
		this.goodsList = new ArrayList();
		ArrayList result = this.goodsList;
		try {
			JSONObject jsonData = new JSONObject();
			jsonData.put("commodityClass", this.commodityClass);
			jsonData.put("orgId", this.orgId);
			jsonData.put("pageNum", pageNumber);
			String encodedString = "jsonData="
					+ URLEncoder.encode(jsonData.toString());
			String requestAddress = String.valueOf(ApiUrls.commodityPageInfoListByBoothUrl);
			HttpPost httpRequest = new HttpPost(requestAddress + "?"
					+ encodedString);
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			String response = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonResponse = new JSONObject(response);
			System.out
					.println("===============" + jsonData);
			System.out
					.println("===============" + jsonResponse);
			JSONObject commodityList = jsonResponse
					.getJSONObject("commodityList");
			// For a result other than "0", the list stays empty and totalPages and currentPage
			// keep their previous values.
			if (jsonResponse.get("result").toString().equals("0")) {
				JSONArray jsonArray = commodityList.getJSONArray("list");
				this.totalPages = commodityList.getInt("totalPage");
				this.currentPage = commodityList.getInt("pageNum");
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each item is mapped onto OrderDetail setters. For example, the start time
					// goes into orderNo, the image URL into sign, the title into nonceStr and
					// commodityId into timeStamp.
					this.currentGoods = new OrderDetail();
					JSONObject item = (JSONObject) jsonArray.get(i);
					String title = item.getString("commodityTitle");
					String startTime = item.getString("commodityStarttime").toString();
					String remark = item.getString("commodityRemark");
					String imgUrl = item.getString("commodityImg").toString();
					String id = item.getString("commodityId").toString();
					String opId = item.getString("commodityOpid").toString();
					this.currentGoods.setOrderNo(startTime);
					this.currentGoods.setSign(imgUrl);
					this.currentGoods.setPrepayId(remark);
					this.currentGoods.setNonceStr(title);
					this.currentGoods.setTimeStamp(id);
					this.currentGoods.setAppId(item.getString("infoPrice").toString());
					this.currentGoods.setTotalFee(item.getString("typeName").toString());
					this.currentGoods.setNotifyUrl(item.getString("commodityNo").toString());
					this.currentGoods.setPackageValue(opId);
					this.goodsList.add(this.currentGoods);
				}
			}
			if (this.goodsList != null) {
				result = this.goodsList;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (this.goodsList != null) {
				result = this.goodsList;
			}
		}

		return result;
	}

	/**
	 * The Handler binds to the calling thread's looper, so this must run on a looper thread such
	 * as the UI thread.
	 */
	public final void onPullRefresh() {
		this.loading = true;
		new Handler().postDelayed(new LoadDataTask(this), 1500L);
	}

	/**
	 * Needs onCreateView's non-error branch to have run, because adapter, refreshView and
	 * loadMoreFooter are only created there. While a pull refresh is showing, the old items are
	 * cleared first, so the new page replaces them rather than extending them.
	 */
	public final void showGoods() {
		this.loading = false;
		this.loadMoreFooter.setVisibility(View.GONE);
		this.goodsList = loadGoods(String.valueOf(this.pageNum));
		if (this.refreshView.isRefreshing()) {
			if (this.adapter != null) {
				this.adapter.clear();
			}
			this.refreshView.finishRefresh();
		}
		this.refreshView.setRefreshState(false, false);
		this.refreshView.setAdapter(this.adapter);
		this.adapter.addItems(this.goodsList);
		// Either the server reporting its last page (for example pageNum 3 of totalPage 3) or an
		// empty page marks the list as having no more data.
		if (this.currentPage == this.totalPages) {
			this.refreshView.setNoMoreData();
		}
		if ((this.goodsList == null) || (this.goodsList.size() == 0)) {
			this.refreshView.setNoMoreData();
		}
	}

	/**
	 * Runs when the load-more footer triggers a refresh. It shows the footer's loading state,
	 * empties the list, resets pageNum to 1 and schedules a ResetLoadTask 1.5 seconds later.
	 */
	@Override
	public final void onRefresh() {
		this.loadMoreFooter.showLoading();
		if (this.adapter != null) {
			this.adapter.clear();
		}
		this.refreshView.setRefreshState(false, false);
		this.pageNum = 1;
		new Handler().postDelayed(new ResetLoadTask(this), 1500L);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.fragment_commodity_layout, null);
		this.errorLayout = ((LinearLayout) this.rootView.findViewById(R.id.error_layout));
		this.contentLayout = ((LinearLayout) this.rootView.findViewById(R.id.content_layout));
		// Permits everything, including network access on the main thread. The blocking HttpPost
		// in loadGoods relies on this when it is reached from the UI thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		this.requestQueue = MyApplication.getRequestQueue();
		this.statusLayout = ((LinearLayout) this.rootView.findViewById(R.id.head));
		RowViews.addRow(getActivity(), "", this.statusLayout);
		// With orgId "error", all list setup is skipped, so refreshView, adapter and
		// loadMoreFooter stay null.
		if (this.orgId.equals("error")) {
			this.errorLayout.setVisibility(View.VISIBLE);
			this.contentLayout.setVisibility(View.GONE);
		} else {
			this.errorLayout.setVisibility(View.GONE);
			getActivity();
			View footerView = this.rootView
					.findViewById(R.id.listview_footer);
			View footerLoading = this.rootView
					.findViewById(R.id.listview_foot_more);
			this.loadMoreFooter = new LoadMoreFooter(footerView, footerLoading);
			this.loadMoreFooter.setOnRefreshListener(this);
			this.refreshView = ((PullDownRefreshView) this.rootView
					.findViewById(R.id.body));
			// The ListView is taken to be the refresh view's second child.
			this.listView = ((ListView) this.refreshView.getChildAt(1));
			this.imageLoader = ImageLoader.getInstance();
			this.adapter = new GoodsAdapter(getActivity(), this.imageLoader, this.goodsList);
			this.listView.setAdapter(this.adapter);
			this.refreshView.setOnRefreshListener(
					new CommodityRefreshListener(this),
					3002);
			this.refreshView.setOnLoadMoreListener(new PagedLoadListener(this));
			// Starts the first load at pageNum 1.
			onPullRefresh();
		}
		return this.rootView;
	}
}
