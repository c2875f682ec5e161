/*
 * Shows one organization's goods as a paged list. fetchGoods makes a synchronous HTTP request and
 * turns the reply into OrderDetail items, which loadData adds to a GoodsAdapter inside a
 * PullDownRefreshView. scheduleLoad sets loading and posts LoadGoodsTask, which calls loadData 1.5
 * s later, and loadData clears the flag. GoodsLoadMoreListener advances pageNum and RefreshTask
 * resets it to 1, and both act only while loading is false. onCreateView builds the views and the
 * adapter that every other method uses, so it has to run first.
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class GoodsListFragment extends Fragment implements
		OnRefreshListener {
	/**
	 * Sent as a request parameter; this fragment only ever asks for commodity class "3".
	 */
	private String commodityClass;
	private GoodsAdapter adapter;
	private String searchText;
	private RequestQueue requestQueue;
	private String orgId;
	/**
	 * totalPages and currentPage come from the last successful reply. A failed reply keeps the old
	 * values for the last-page check in loadData.
	 */
	private int totalPages;
	private int currentPage;
	public int pageNum;
	private OrderDetail goodsItem;
	private LinearLayout emptyLayout;
	private ArrayList goodsList;
	PullDownRefreshView refreshView;
	LoadMoreFooter footerHelper;
	/**
	 * Set by scheduleLoad and cleared by loadData. While it is set, the load-more and refresh
	 * tasks do nothing, so they never queue a second delayed load.
	 */
	boolean loading;
	private View rootView;
	private ListView listView;
	private ImageLoader imageLoader;

	public GoodsListFragment() {
		this(null);
	}

	/**
	 * The session's department id is written first and then overwritten by the argument. orgId
	 * therefore ends up as whatever is passed, which is null when the no-argument constructor is
	 * used.
	 */
	public GoodsListFragment(String orgId) {
		this.commodityClass = "3";
		this.searchText = "";
		this.orgId = UserSession.getInstance().getDeptId();
		this.currentPage = 1;
		this.pageNum = 1;
		this.goodsList = new ArrayList();
		this.loading = false;
		this.orgId = orgId;
	}

	/**
	 * Fetches one page and returns its items when "result" is "0". Any other result, or any
	 * exception (which is only printed), gives an empty list. The method also replaces goodsList
	 * and, on success, updates totalPages and currentPage.
	 */
	private ArrayList fetchGoods(String pageNum) {
		this.goodsList = new ArrayList();
		try {

			JSONObject object = new JSONObject();// 最大的对象
			object.put("commodityClass", commodityClass);
			object.put("orgId", orgId);
			object.put("pageNum", pageNum);

			String jsonString = "jsonData=" + URLEncoder.encode(object.toString());
			String url = ApiUrls.commodityPageInfoListByBoothUrl;
			HttpPost httpRequest = new HttpPost(url + "?" + jsonString);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObject = new JSONObject(strResult);
			System.out.println("===============" + jsonObject);
			// This is read before the result check, so a reply without commodityList throws and
			// ends up as an empty list.
			JSONObject commodityObject = jsonObject.getJSONObject("commodityList");
			if (jsonObject.get("result").toString().equals("0")) {
				JSONArray jsonArray = commodityObject.getJSONArray("list");
				totalPages = commodityObject.getInt("totalPage");
				currentPage = commodityObject.getInt("pageNum");
				for (int i = 0; i < jsonArray.length(); i++) {
					goodsItem = new OrderDetail();
					JSONObject item = (JSONObject) jsonArray.get(i);
					String title = item.getString("commodityTitle");
					String startTime = item.getString("commodityStarttime")
							.toString();
					String remark = item.getString("commodityRemark");
					String imgUrl = item.getString("commodityImg").toString();
					String id = item.getString("commodityId").toString();
					String opId = item.getString("commodityOpid").toString();
					String infoPrice = item.getString("infoPrice").toString();
					String typeName = item.getString("typeName")
							.toString();
					String commodityNo = item.getString("commodityNo").toString();
					// The OrderDetail setters are used as slots for the commodity fields: for
					// example, the start time goes into orderNo and the image URL into sign. Any
					// code that reads these items has to use the same mapping.
					goodsItem.setOrderNo(startTime);
					goodsItem.setSign(imgUrl);
					goodsItem.setPrepayId(remark);
					goodsItem.setNonceStr(title);
					goodsItem.setTimeStamp(id);
					goodsItem.setAppId(infoPrice);
					goodsItem.setTotalFee(typeName);
					goodsItem.setNotifyUrl(commodityNo);
					goodsItem.setPackageValue(opId);
					goodsList.add(goodsItem);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return goodsList;
	}

	public final void scheduleLoad() {
		this.loading = true;
		new Handler().postDelayed(new LoadGoodsTask(this), 1500L);
	}

	public final void loadData() {
		loading = false;
		footerHelper.setVisibility(View.GONE);

		goodsList = fetchGoods(String.valueOf(pageNum));
		// During a pull-to-refresh the old rows are cleared before the new page is added, so the
		// new page replaces the list; in every other case it is appended.
		if (refreshView.isRefreshing()) {
			if (adapter != null) {
				adapter.clear();
			}

			refreshView.finishRefresh();
		}

		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(adapter);
		adapter.addItems(goodsList);
		// Example: a reply with pageNum 3 and totalPage 3 leads to a setNoMoreData call here.
		if (currentPage == totalPages) {
			refreshView.setNoMoreData();
		}
		// An empty page also calls setNoMoreData, and that includes the empty list a failed fetch
		// returns.
		if ((goodsList == null) || (goodsList.size() == 0))
			refreshView.setNoMoreData();
	}

	@Override
	public final void onRefresh() {
		footerHelper.showLoading();
		if (adapter != null) {
			adapter.clear();
		}
		refreshView.setRefreshState(false, false);
		pageNum = 1;
		new Handler().postDelayed(new ResetGoodsTask(this), 1500L);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.goods_list_activity, null);
		// permitAll stops StrictMode from rejecting the synchronous HTTP call that fetchGoods
		// makes on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		requestQueue = MyApplication.getRequestQueue();
		emptyLayout = ((LinearLayout) rootView.findViewById(R.id.empty_goods));
		RowViews.addRow(getActivity(), "", emptyLayout);

		getActivity();

		View loadingLayout = rootView.findViewById(R.id.loading_layout);
		View emptyView = rootView.findViewById(R.id.empty_layout);
		footerHelper = new LoadMoreFooter(loadingLayout, emptyView);
		footerHelper.setOnRefreshListener(this);

		refreshView = ((PullDownRefreshView) rootView.findViewById(R.id.list));
		// Expects the ListView to be the refresh view's second child; if it is not, this cast
		// throws.
		listView = ((ListView) refreshView.getChildAt(1));
		imageLoader = ImageLoader.getInstance();
		adapter = new GoodsAdapter(getActivity(), imageLoader, goodsList);
		listView.setAdapter(adapter);
		refreshView.setOnRefreshListener(new RefreshListener(this), 3003);
		refreshView.setOnLoadMoreListener(new GoodsLoadMoreListener(this));
		scheduleLoad();
		return rootView;
	}
}
