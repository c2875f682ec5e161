/*
 * Runs the shopping-cart confirmation screen. Orders come back grouped by store through
 * OrderSubmitFragment.addStores and fill an expandable list inside a pull-to-refresh view. The
 * refresh and load-more listeners and the posted runnables all receive this activity.
 * scheduleFetch() sets loading and posts a SubmitFetchRunnable one second later; fetchOrders()
 * clears loading and requests page pageIndex. Both buttons share onClick: it collects the ticked
 * child items, then confirms them as one batch or deletes them by "|"-joined IDs, and on success
 * posts a runnable back to the list view.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.OrderSubmitAdapter;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshExpandView;

/**
 * 订单确认页面（购物车）：OrderSubmitFragment 的单独页面形式，按店铺分组列出待确认的订单，
 * 可勾选后确认或取消。
 */
public class CGSOrderSubmitActivity extends Activity implements View.OnClickListener {

	// 下拉刷新控件
	PullDownRefreshExpandView listView;
	// 是否已安排加载
	boolean loading = false;
	// 当前请求的页号
	int pageIndex = 1;

	private ExpandableListView expandableList;
	/**
	 * Starts with an empty group list and map; rows arrive only through addGroups.
	 */
	private OrderSubmitAdapter adapter;
	private LinearLayout emptyLayout;
	private LinearLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_submit);
		// The cart and order requests run on the UI thread; the permit-all policy keeps StrictMode
		// from rejecting them.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		emptyLayout = (LinearLayout) findViewById(R.id.nodata_linerLayout);
		contentLayout = (LinearLayout) findViewById(R.id.content_linerLayout);
		findViewById(R.id.btn_reorder).setOnClickListener(this);
		findViewById(R.id.btn_submit_cart).setOnClickListener(this);
		adapter = new OrderSubmitAdapter(this, new ArrayList<ServerConfig>(), new HashMap<String, List<ServerConfig>>());
		listView = (PullDownRefreshExpandView) findViewById(R.id.orders_pull_refresh_list);
		expandableList = (ExpandableListView) findViewById(R.id.list);
		expandableList.setAdapter(adapter);
		listView.setOnPullDownListener(new RefreshListener(this));
		listView.setOnLoadMoreListener(new SubmitLoadMoreListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Queued on the list view each time the screen comes to the foreground, so the cart
		// reloads after returning from other screens.
		listView.post(new OrderRefreshRunnable(this));
	}

	/** 1 秒后加载 pageIndex 页 */
	final void scheduleFetch() {
		loading = true;
		// The new Handler uses the looper of the thread that calls this method.
		new Handler().postDelayed(new SubmitFetchRunnable(this), 1000);
	}

	/** 加载购物车的 pageIndex 页；刷新时先清空列表 */
	final void fetchOrders() {
		// Cleared first, so a later scroll or pull can schedule again even when this request
		// fails.
		loading = false;
		findViewById(R.id.orders_loading_footer).setVisibility(View.GONE);
		// Only a pull-down refresh replaces the list; a load-more call appends to it.
		if (listView.isRefreshing()) {
			adapter.clear();
			listView.finishRefresh();
		}
		List<ServerConfig> groups = new ArrayList<ServerConfig>();
		Map<String, List<ServerConfig>> children = new HashMap<String, List<ServerConfig>>();
		// Defaults to true, so a non-"0" result marks the end of data and leaves groups empty.
		boolean lastPage = true;
		try {
			JSONObject json = new JSONObject();
			json.put("pageNum", String.valueOf(pageIndex));
			json.put("userId", UserSession.getInstance().getUserId());
			JSONObject result = new JSONObject(StringUtils.postJson(ApiUrls.orderShoppingCartUrl, json));
			if (result.get("result").toString().equals("0")) {
				JSONObject page = result.getJSONObject("orderList");
				// With pageNum 2 of totalPage 3 this is false; with 3 of 3 it is true.
				lastPage = page.getInt("pageNum") == page.getInt("totalPage");
				OrderSubmitFragment.addStores(page.getJSONArray("list"), groups, children);
			}
		} catch (Exception e) {
			e.printStackTrace();
			listView.updateState(false, false);
			Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			// Returns before adding groups or changing visibility, so the list keeps what it
			// already showed.
			return;
		}
		listView.updateState(false, false);
		adapter.addGroups(groups, children);
		// Expands every group, including those from earlier pages, after each load.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandableList.expandGroup(i);
		}
		// An empty page also ends paging, even if the server reports more pages.
		if (lastPage || groups.size() == 0) {
			listView.showNoMoreData();
		}
		// 第一页无数据时显示空页面
		boolean empty = pageIndex == 1 && groups.size() == 0;
		// A later page with no groups keeps the content visible; the empty view appears only on
		// page 1.
		emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
	}

	/** 已勾选的订单 */
	private List<ServerConfig> checkedOrders() {
		// The children of each group are found under its channel key, and an item's enabled flag
		// serves as its tick.
		List<ServerConfig> checked = new ArrayList<ServerConfig>();
		for (ServerConfig group : adapter.groups) {
			for (ServerConfig item : adapter.childrenMap.get(group.getChannel())) {
				if (item.isEnabled()) {
					checked.add(item);
				}
			}
		}
		return checked;
	}

	/** 请求成功（result 为 "0"）时返回 true */
	private static boolean post(String url, JSONObject json) {
		try {
			// Any exception, such as a reply that is not JSON or lacks a result field, gives
			// false.
			return new JSONObject(StringUtils.postJson(url, json)).get("result").toString().equals("0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// Runs before the branch, so both buttons need at least one ticked order.
		List<ServerConfig> checked = checkedOrders();
		if (checked.size() == 0) {
			Toast.makeText(this, "请选择订单", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			if (v.getId() == R.id.btn_submit_cart) {
				// 确认订单
				JSONObject json = new JSONObject();
				json.put("userId", UserSession.getInstance().getUserId());
				json.put("realName", UserSession.getInstance().getRealName());
				JSONArray orderList = new JSONArray();
				for (ServerConfig item : checked) {
					JSONObject order = new JSONObject();
					// The item's appKey goes out as orgId, merchantId as orderId and secret as
					// orgName.
					order.put("orgId", item.getAppKey());
					order.put("orderId", item.getMerchantId());
					order.put("orgName", item.getSecret());
					orderList.put(order);
				}
				json.put("orderList", orderList);
				if (post(ApiUrls.orderInfoAddUrl, json)) {
					Toast.makeText(this, "订单提交成功", Toast.LENGTH_SHORT).show();
					// On failure nothing is shown and the list is left as it was.
					listView.post(new OrderReloadRunnable(this));
				}
			} else if (v.getId() == R.id.btn_reorder) {
				// 取消订单，订单Id以"|"分隔
				String orderIds = "";
				for (ServerConfig item : checked) {
					// For IDs 11 and 12 this builds "|11|12", and substring(1) yields "11|12". The
					// earlier size check means there is always a leading "|" to strip.
					orderIds += "|" + item.getMerchantId();
				}
				JSONObject json = new JSONObject();
				json.put("orderId", orderIds.substring(1));
				if (post(ApiUrls.orderInfoDeleteUrl, json)) {
					// Only a successful delete triggers the follow-up runnable.
					listView.post(new OrderStatusRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
