/*
 * Shows promoted goods for one organisation in a pull-to-refresh list and lets the user submit the
 * ticked ones. fetchGoods makes a blocking HTTP POST for one page, turns each record of
 * commodityList.list into an OrderDetail, and switches the empty view on the first page only.
 * onCreate loads page 1 into a DiscountGoodsAdapter. onRefresh clears the adapter, resets
 * currentPage to 1 and posts a delayed task. finishLoadMore fetches currentPage and appends it to
 * the adapter. onClick joins the ids of ready items with "|" and posts them, and finishes the
 * screen when the result is "0".
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.DiscountGoodsAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.OrderDetail;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import com.android.volley.RequestQueue;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JYHCXSPGoodsActivity extends Activity implements View.OnClickListener, OnRefreshListener{
	private TextView submitButton;
	private LinearLayout adContainer;
	private RequestQueue requestQueue;
	/**
	 * Sent as the commodityClass filter of every page request.
	 */
	private String commodityClass = "3";
	private String status = "";
	/**
	 * Defaults to the session's dept id; onCreate replaces it with an "orgId" intent extra when
	 * one is present.
	 */
	private String orgId = UserSession.getInstance().getDeptId();
	private ListView listView;
	private DiscountGoodsAdapter goodsAdapter;
	private LinearLayout emptyView;
	private TextView emptyText;
	PullDownRefreshView refreshView;
	LoadMoreFooter footerView;
	/**
	 * Page number reported by the last response; finishLoadMore compares it with totalPage.
	 */
	private int pageNum = 1;
	/**
	 * Page that fetchGoods is asked for; onRefresh resets it to 1, and only page 1 toggles the
	 * empty view.
	 */
	public int currentPage = 1;
	private ArrayList goodsList = new ArrayList(); 
	private OrderDetail goodsItem;
	private int totalPage;
	
	private ArrayList fetchGoods(String page) {
		// A new list on every call, so the result holds only this page; on an exception it returns
		// whatever records were added before the failure.
		goodsList = new ArrayList();
		try {
			JSONObject param = new JSONObject();
			param.put("commodityClass", commodityClass);
			param.put("orgId", orgId);
			param.put("pageNum", page);
			String params = "jsonData=" + URLEncoder.encode(param.toString());
			HttpPost httpPost = new HttpPost(ApiUrls.commodityPageInfoListByBoothUrl + "?" + params);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpPost);		
			String jsonStr = EntityUtils.toString(response.getEntity());				
			JSONObject dealInfo = new JSONObject(jsonStr);
			System.out.println("===============" + dealInfo);
			// Read before the result check, so a response without commodityList throws, is caught,
			// and yields an empty list.
			JSONObject commodityList = dealInfo.getJSONObject("commodityList");
			
			String result = dealInfo.get("result").toString();
			// Only a result of "0" is parsed; any other value returns an empty list.
			if (result.equals("0")) {
				JSONArray orderList = commodityList.getJSONArray("list");
				// Only the first page decides whether the empty view shows, so an empty later page
				// does not hide the list.
				if (currentPage == 1) {
					if (orderList.length() > 0)
						emptyView.setVisibility(View.GONE);
					else 
						emptyView.setVisibility(View.VISIBLE);
				}
				totalPage = commodityList.getInt("totalPage");
				pageNum = commodityList.getInt("pageNum");
				for (int i = 0; i < orderList.length(); i++) {
					goodsItem = new OrderDetail();
					JSONObject order = (JSONObject) orderList.get(i);
					String commodityTitle = order.getString("commodityTitle");
					String commodityStarttime = order.getString("commodityStarttime").toString();
					String commodityRemark = order.getString("commodityRemark");
					String commodityImg = order.getString("commodityImg").toString();
					String commodityId = order.getString("commodityId").toString();
					String infoPrice = order.getString("infoPrice").toString();
					String typeName = order.getString("typeName").toString();
					String commodityNo = order.getString("commodityNo").toString();
					// Commodity fields go into OrderDetail setters whose names differ: start time
					// to orderNo, image to sign, remark to prepayId, title to nonceStr, id to
					// timeStamp, price to appId, type name to totalFee and number to notifyUrl.
					// onClick reads the id back through getTimeStamp.
					goodsItem.setOrderNo(commodityStarttime);
					goodsItem.setSign(commodityImg);
					goodsItem.setPrepayId(commodityRemark);
					goodsItem.setNonceStr(commodityTitle);
					goodsItem.setTimeStamp(commodityId);
					goodsItem.setAppId(infoPrice);
					goodsItem.setTotalFee(typeName);
					goodsItem.setNotifyUrl(commodityNo); 
					goodsList.add(goodsItem);
				}
			}
			return goodsList;
		} catch (Exception e) {
			e.printStackTrace();
			return goodsList;
		}
	}
	
	/**
	 * Returns the raw response body, or null when building the JSON fails.
	 */
	private static String submitCommodityIds(String ids) {
		String jsonStr = null;
		try {
	        JSONObject param = new JSONObject();
	        param.put("userId", UserSession.getInstance().getUserId());
	        param.put("commIds", ids);
	        jsonStr = StringUtils.postJson(ApiUrls.activityDeleteUrl, param);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Marks a load as in progress and runs the load task on this thread's looper after 1500 ms.
	 */
	public final void beginLoadMore() {
		loading = true;
		(new Handler()).postDelayed(new CxspLoadTask(this), 1500);
	}
	
	public final void finishLoadMore() {
		loading = false;
		footerView.setVisibility(View.GONE);
		goodsList = fetchGoods(String.valueOf(currentPage));
		// During a pull refresh, the adapter is cleared before the new page is added, so a refresh
		// replaces the rows instead of appending to them.
		if (refreshView.isRefreshing()) {
			if (goodsAdapter != null)
				goodsAdapter.clear();
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(goodsAdapter);
		goodsAdapter.addItems(goodsList);
		// For example, with pageNum 3 and totalPage 3 the footer is set to show no more data.
		if (pageNum  == totalPage) {
			refreshView.setNoMoreData();
		}
		if (goodsList == null || goodsList.size() == 0) {
			refreshView.setNoMoreData();
		}
	}
	
	@Override
	public final void onRefresh() {
		footerView.showLoading();
		if (goodsAdapter != null)
			goodsAdapter.clear();
		refreshView.setRefreshState(false, false);
		// A refresh always starts again from the first page.
		currentPage = 1;
		(new Handler()).postDelayed(new CxspDelayedLoadTask(this), 1500);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submitBtn:
			String ids = "";
			// Walks every row now in the adapter, across all loaded pages.
			for (int i=0; i < goodsAdapter.items.size(); i++) {
				OrderDetail goods = (OrderDetail) goodsAdapter.items.get(i);
				if (goods.isReady()) { 
					// Builds a string such as "|12|15"; the substring below drops the leading bar
					// and sends "12|15".
					ids += "|" + goods.getTimeStamp();
				}
			}
			// With nothing ticked, the id string stays empty and no request is made.
			if (StringUtils.isEmpty(ids)) {
				Toast.makeText(JYHCXSPGoodsActivity.this, "至少选择一个商品", Toast.LENGTH_SHORT).show();
				return;
			}
			String result = submitCommodityIds(ids.substring(1, ids.length()));
			if (StringUtils.isEmpty(result)) {
				Toast.makeText(JYHCXSPGoodsActivity.this, "", Toast.LENGTH_SHORT).show();
				return;
			} else {
				try {
					JSONObject json = new JSONObject(result);
					// The screen closes only on result "0"; any other result leaves it open, and a
					// parse error is only printed.
					if (json.get("result").toString().equals("0")) {
						Toast.makeText(JYHCXSPGoodsActivity.this, "", Toast.LENGTH_SHORT).show();
						JYHCXSPGoodsActivity.this.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Set true by beginLoadMore and false by finishLoadMore.
	 */
	boolean loading = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jyh_cxsp_ls);
		// Lifts StrictMode's thread checks so the blocking HTTP calls in fetchGoods and
		// submitCommodityIds can run on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		requestQueue = MyApplication.getRequestQueue();
		if (getIntent().getStringExtra("orgId") != null) {
			orgId = getIntent().getStringExtra("orgId");
		}
		if (getIntent().getStringExtra("status") != null) {
			status = getIntent().getStringExtra("status");
		}
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyText.setText("暂未发布促销商品");
		submitButton = (TextView) findViewById(R.id.submitBtn);
		submitButton.setOnClickListener(this);
		adContainer = (LinearLayout) this.findViewById(R.id.ad);
		RowViews.addRow(this , "", adContainer);
		View footer = findViewById(R.id.footer_view);
		View progressView = findViewById(R.id.loading_view);
		footerView = new LoadMoreFooter(footer, progressView);
		footerView.setOnRefreshListener(this);
		refreshView = (PullDownRefreshView) findViewById(R.id.refresh_container);
		// The ListView is taken as child index 1 of the refresh container.
		listView = (ListView) refreshView.getChildAt(1);
		// Page 1 is fetched synchronously before the adapter exists, so the adapter starts with
		// that list.
		goodsList = fetchGoods(String.valueOf(currentPage));
		goodsAdapter = new DiscountGoodsAdapter(this, goodsList, status);
		listView.setAdapter(goodsAdapter);
		refreshView.setOnRefreshListener(new CxspRefreshListener(this), 2001);
		refreshView.setOnLoadMoreListener(new CxspLoadMoreListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_jyh_cxsp_ls, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels queued Volley requests tagged with this activity.
		requestQueue.cancelAll(this);
	}
	
	private boolean paused = false;
	
	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads only when the activity is coming back from a pause, so the first onResume after
		// onCreate does not fetch again; post defers the reload until after pending UI work.
		if (paused) refreshView.post(new CxspReloadTask(this));
    	paused = false;
	}
}
