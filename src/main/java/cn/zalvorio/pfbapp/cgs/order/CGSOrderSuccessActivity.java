/*
 * Lists the current user's orders with status 6|9 in a pull-to-refresh list. onCreate wires the
 * adapter and the refresh and load-more listeners. onResume posts a first-page task every time the
 * screen returns, and scheduleFetch delays a fetch by one second while the loading flag is set.
 * fetchOrders posts one synchronous request for page pageIndex, which the thread policy allows. It
 * turns each returned item into a ServerConfig row, appends the rows and decides whether more
 * pages can be loaded.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.OrderListAdapter2;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

/**
 * 已完成订单（状态 6|9）：OrderSuccessListFragment 的单独页面形式，下拉刷新、滚到底部加载下一页。
 */
public class CGSOrderSuccessActivity extends Activity {

	// 下拉刷新控件
	PullDownRefreshView pullDownView;
	// 是否已安排加载
	boolean loading = false;
	// 当前请求的页号
	int pageIndex = 1;

	private OrderListAdapter2 adapter;
	private LinearLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_order_handle1);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		RowViews.addRow(this, "已完成订单", (LinearLayout) findViewById(R.id.top_ll));
		emptyLayout = (LinearLayout) findViewById(R.id.error_layout);
		adapter = new OrderListAdapter2(this, new ArrayList(), "Success");
		pullDownView = (PullDownRefreshView) findViewById(R.id.pulldown_refreshview);
		pullDownView.setAdapter(adapter);
		pullDownView.setOnRefreshListener(new SuccessPullDownListener(this), 106);
		pullDownView.setOnLoadMoreListener(new SuccessLoadMoreListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		pullDownView.post(new SuccessFirstPageRunnable(this));
	}

	/** 1 秒后加载 pageIndex 页 */
	final void scheduleFetch() {
		loading = true;
		new Handler().postDelayed(new SuccessFetchRunnable(this), 1000);
	}

	/** 加载已完成订单的 pageIndex 页；刷新时先清空列表 */
	final void fetchOrders() {
		// Clears the flag that scheduleFetch set, now that the delayed fetch is running.
		loading = false;
		// A pull-down refresh replaces the list, so the old rows are dropped before the new page
		// is appended.
		if (pullDownView.isRefreshing()) {
			adapter.clear();
			pullDownView.finishRefresh();
		}
		ArrayList orders = new ArrayList();
		// Stays true if the request throws or returns a non-zero result, so a failed load also
		// stops further paging.
		boolean lastPage = true;
		try {
			JSONObject json = new JSONObject();
			json.put("pageNum", String.valueOf(pageIndex));
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("orgId", "");
			json.put("orderStatus", "6|9");
			JSONObject result = new JSONObject(StringUtils.postJson(ApiUrls.orderListUrl, json));
			if (result.get("result").toString().equals("0")) {
				JSONObject page = result.getJSONObject("orderList");
				// For example, pageNum 3 of totalPage 3 marks the last page, while pageNum 2 of 3
				// leaves load-more enabled.
				lastPage = page.getInt("pageNum") == page.getInt("totalPage");
				JSONArray list = page.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					ServerConfig order = new ServerConfig();
					order.setSecret(item.getString("orgName"));
					order.setVersion(item.getString("ordinfoId"));
					order.setChannel(item.getString("realName"));
					// 没有 userAccount 时用 sysAccount
					if (item.getString("userAccount").equals("null")) {
						order.setTimeout(item.getString("sysAccount"));
					} else {
						order.setTimeout(item.getString("userAccount"));
					}
					order.setLocale(item.getString("ordStarttime"));
					order.setMerchantId(item.getString("ordinfoId"));
					order.setToken(item.getString("ordStatus"));
					orders.add(order);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		pullDownView.setRefreshState(false, false);
		adapter.addOrders(orders);
		if (lastPage || orders.size() == 0) {
			pullDownView.setNoMoreData();
		}
		// The empty view is shown or hidden only for the first page; an empty later page leaves it
		// as it is.
		if (pageIndex == 1) {
			emptyLayout.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}
}
