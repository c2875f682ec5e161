/*
 * Paged list of orders requested with orderStatus "1" for the session's department. onCreate wires
 * the footer, list and pull view, then calls onLoadMore. That sets the loading flag and posts
 * DealLoadTask to run one second later. loadData clears that flag and sends one query for
 * pageIndex. It turns each returned order into a ServerConfig and adds the batch to the
 * OrderListAdapter, marking the end of paging when nothing more can come.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.OrderListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class JYHOrderDealActivity extends Activity implements OnRefreshListener {
	/**
	 * Package-private, so other classes in this package can reach the pull view directly.
	 */
	PullDownRefreshView refreshView;
	LoadMoreFooter loader;
	private ListView listView;
	/**
	 * Page count from the last successful response. It is compared with pageIndex to decide when
	 * paging ends.
	 */
	private int totalPage;
	private LinearLayout emptyLayout;
	private OrderListAdapter adapter;
	private LinearLayout titleBar;
	private TextView emptyText;
	private int currentPage = 1;
	/**
	 * Page requested by the next loadData. It starts at 1, and onRefresh puts it back to 1.
	 */
	public int pageIndex = 1;
	/**
	 * Holds only the latest page. loadData replaces it with a new list on each call, and the batch
	 * is handed to the adapter through addItems.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * True from onLoadMore until loadData starts. Package-private so other classes in this package
	 * can read it.
	 */
	boolean loading = false;

	public final void onLoadMore() {
		// The flag is raised before the one-second delay, so a check made while the task is
		// waiting sees a load in progress.
		loading = true;
		new Handler().postDelayed(new DealLoadTask(this), 1000);
	}

	public final void loadData() {
		// Clearing the flag and hiding the footer happen before the request, even if the request
		// later fails.
		loading = false;
		loader.setVisibility(View.GONE);

		String ppageIndex = String.valueOf(pageIndex);
		items = new ArrayList();

		try {
			JSONObject params = new JSONObject();
			params.put("pageNum", ppageIndex);
			params.put("userId", "");
			params.put("orgId", UserSession.getInstance().getDeptId());
			params.put("orderStatus", "1");
			// All parameters travel as one URL-encoded jsonData query value on a POST with no
			// body. For example, page 2 sends a JSON object whose pageNum is "2".
			String infoString = "jsonData="
					+ URLEncoder.encode(params.toString());
			String url = ApiUrls.orderListUrl;
			HttpPost request = new HttpPost(url + "?" + infoString);
			HttpResponse response = new DefaultHttpClient().execute(request);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject jo = new JSONObject(strResult);
			System.out.println("++++++++++++++++" + params);
			System.out.println("===============" + jo);
			// Orders are read only when result is "0". Any other result leaves items empty, which
			// below ends paging.
			if (jo.get("result").toString().equals("0")) {
				JSONObject jcontent = jo.getJSONObject("orderList");
				totalPage = jcontent.getInt("totalPage");
				currentPage = jcontent.getInt("pageNum");
				JSONArray array = jcontent.getJSONArray("list");
				// The empty view is toggled only for page one, so an empty later page leaves the
				// rows already shown.
				if (pageIndex == 1) {
					if (array.length() > 0) {
						emptyLayout.setVisibility(View.GONE);
					} else {
						emptyLayout.setVisibility(View.VISIBLE);
					}
				}
				for (int i = 0; i < array.length(); i++) {
					JSONObject jpinfo = (JSONObject) array.get(i);
					ServerConfig serverConfig = new ServerConfig();
					// This list reads userAccount into the timeout slot, where the other two sell
					// lists read sysAccount. ordinfoId is stored twice, through setVersion and
					// setMerchantId.
					serverConfig.setVersion(jpinfo.getString("ordinfoId"));
					serverConfig.setChannel(jpinfo.getString("realName"));
					serverConfig.setTimeout(jpinfo.getString("userAccount"));
					serverConfig.setLocale(jpinfo.getString("ordStarttime"));
					serverConfig.setMerchantId(jpinfo.getString("ordinfoId"));
					items.add(serverConfig);
				}
			}

		} catch (Exception e) {
			// A network or JSON failure is printed and the list is still updated. items then holds
			// whatever orders were parsed before the failure, possibly none.
			e.printStackTrace();
		}

		// Call onRefreshComplete when the list has been refreshed.
		if (refreshView.isRefreshing()) {
			// During a pull refresh the old rows are cleared before the new batch is added, so a
			// refresh replaces the list instead of extending it.
			if (adapter != null) {
				adapter.clear();
			}
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(adapter);
		adapter.addItems(items);
		// Paging stops when the batch is empty or the requested page equals totalPage. For
		// example, pageIndex 3 with totalPage 3 calls setNoMoreData.
		if (items == null || items.size() == 0 || pageIndex == totalPage) {
			refreshView.setNoMoreData();
		}

	}

	@Override
	public final void onRefresh() {
		// Footer refresh: shows the footer's loading view, clears the rows and resets to page 1.
		// It then posts DealHideLoadTask 1.5 seconds later. The loading flag is left unchanged.
		loader.showLoading();
		if (adapter != null) {
			adapter.clear();
		}
		refreshView.setRefreshState(false, false);
		pageIndex = 1;
		new Handler().postDelayed(new DealHideLoadTask(this), 1500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_order_handle);
		titleBar = (LinearLayout) findViewById(R.id.title_bar);
		RowViews.addRow(this, "", titleBar);
		emptyLayout = (LinearLayout) findViewById(R.id.eptyView);
		emptyText = (TextView) findViewById(R.id.ept_text);
		emptyText.setText("");

		loader = new LoadMoreFooter(findViewById(R.id.loadMoreView),
				findViewById(R.id.loadMoreButton));
		loader.setOnRefreshListener(this);
		refreshView = (PullDownRefreshView) findViewById(R.id.widget154);
		// The ListView is taken as the pull view's second child, so the layout must keep it at
		// index 1.
		listView = (ListView) refreshView.getChildAt(1);
		adapter = new OrderListAdapter(this, "Deal", items);
		listView.setAdapter(adapter);
		refreshView.setOnRefreshListener(new OrderDealRefreshListener(this),
				203);
		refreshView.setOnLoadMoreListener(new DealLoadMoreListener(this));
		// Schedules the first page through the delayed DealLoadTask instead of fetching right
		// away.
		onLoadMore();
	}

	@Override
	public void onResume() {
		// Resuming posts nothing, unlike the other two sell lists.
		super.onResume();
	}
}
