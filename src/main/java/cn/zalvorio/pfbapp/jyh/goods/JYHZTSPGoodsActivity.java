/*
 * Shows commodity class "1" for the session's deptId as a paged, checkable list and posts the
 * checked IDs to the delete-by-IDs URL. It reuses the activity_goods_sjbk layout and only changes
 * the empty text. loadGoods fetches each page synchronously: once in onCreate, then from
 * refreshList, which the Ztsp listener and task classes reach after a Handler delay through
 * scheduleLoad or onRefresh. The loading flag links scheduleLoad to refreshList and keeps
 * overlapping gestures from stacking fetches. page chooses what to request, and pageNum and
 * totalPages from the server decide when paging ends.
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
import cn.zalvorio.pfbapp.adapter.CheckableGoodsAdapter;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页加载展厅商品列表，可勾选商品并提交所选商品ID
 */
public class JYHZTSPGoodsActivity extends Activity implements View.OnClickListener,
		OnRefreshListener {

	/**
	 * Sent as commodityClass with every page request; JYHSJBKGoodsActivity sends "2".
	 */
	private String commodityClass = "1";
	/**
	 * Page number echoed by the last successful response, checked against totalPages to end
	 * paging.
	 */
	private int pageNum = 1;
	/**
	 * Next page to request: set back to 1 by refresh and reload tasks and raised by
	 * ZtspLoadMoreListener.
	 */
	public int page = 1;
	private int totalPages;
	private CheckableGoodsAdapter adapter;
	ListView listView;
	private LinearLayout hintLayout;
	private TextView submitButton;
	/**
	 * Scratch field overwritten for each row parsed in loadGoods.
	 */
	private OrderDetail item;
	/**
	 * Package-private because the Ztsp listener and task classes call into it.
	 */
	PullDownRefreshView refreshView;
	private RequestQueue requestQueue;
	private LinearLayout emptyView;
	private TextView emptyText;

	/**
	 * Reassigned on each loadGoods call, so it holds only the latest page, not the whole list.
	 */
	ArrayList goods = new ArrayList();// 用来存放查询到的商品

	/**
	 * Blocks the calling thread for one HTTP round trip and maps each commodity into an
	 * OrderDetail. An error is printed and returns whatever rows were parsed before it.
	 */
	private ArrayList loadGoods(String page) {
		// Starting from a fresh list means a failed request yields no rows rather than stale ones.
		this.goods = new ArrayList();
		try {
			JSONObject data = new JSONObject();
			data.put("commodityClass", this.commodityClass);
			data.put("orgId", UserSession.getInstance().getDeptId());
			data.put("pageNum", page);

			// The JSON is URL-encoded into a jsonData query parameter, and the POST carries no
			// body.
			String jsonString = "jsonData="
					+ URLEncoder.encode(data.toString());
			String url = ApiUrls.commodityPageInfoListByBoothUrl;

			HttpPost httpPost = new HttpPost(url + "?" + jsonString);
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpPost);

			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject object = new JSONObject(strResult);
			System.out.println("===============" + object);

			// Read before the result check, so a reply without commodityList goes to the catch
			// with an empty list.
			JSONObject commodityList = object.getJSONObject("commodityList");

			if (object.get("result").toString().equals("0")) {
				JSONArray array = commodityList.getJSONArray("list");

				// The empty placeholder is decided by page 1 alone; later pages never hide or show
				// it.
				if (this.page == 1) {
					if (array.length() > 0) {
						this.emptyView.setVisibility(View.GONE);
					} else {
						this.emptyView.setVisibility(View.VISIBLE);
					}
				}
				// Example: totalPage 4 and pageNum 2 leave paging open, and pageNum 4 would close
				// it in refreshList.
				this.totalPages = commodityList.getInt("totalPage");
				this.pageNum = commodityList.getInt("pageNum");

				for (int i = 0; i < array.length(); i++) {
					this.item = new OrderDetail();
					JSONObject commodity = (JSONObject) array.get(i);
					String commodityTitle = commodity.getString("commodityTitle");// 标题
					String commodityStarttime = commodity.getString("commodityStarttime")
							.toString();// 开始时间
					String commodityRemark = commodity.getString("commodityRemark");// 简介
					String commodityImg = commodity.getString("commodityImg").toString();// 商品主图
					String commodityId = commodity.getString("commodityId").toString();// 商品ID
					// The setters act as slots: image to sign, title to nonceStr, remark to
					// prepayId, start time to orderNo and ID to timeStamp, which onClick reads
					// when submitting.
					this.item.setSign(commodityImg);
					this.item.setNonceStr(commodityTitle);
					this.item.setPrepayId(commodityRemark);
					this.item.setOrderNo(commodityStarttime);
					this.item.setTimeStamp(commodityId);
					this.item.setTotalFee(commodity.getString("typeName").toString());// 类型名称
					this.item.setNotifyUrl(commodity.getString("commodityNo").toString());// 商品编号
					this.goods.add(this.item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.goods;
	}

	/**
	 * 提交选中的商品ID串
	 * 
	 * @param commIds
	 *            以"|"分隔的商品ID串
	 * @return 服务器返回的结果，出错时为null
	 */
	private static String submitGoodsIds(String commIds) {
		JSONObject param = new JSONObject();
		String sResult = null;
		try {
			param.put("userId", UserSession.getInstance().getUserId());
			param.put("commIds", commIds);
			// postJson's return value is passed through; null remains only if building the JSON
			// parameters throws.
			sResult = (StringUtils.postJson(ApiUrls.commodityDeleteByIdsUrl, param));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sResult;
	}

	@Override
	public void onClick(View v) {
		if (v == this.submitButton) {
			String ids = "";

			// The adapter holds every page appended since the last clear, so checked rows from
			// earlier pages are included.
			for (int i = 0; i < adapter.items.size(); i++) {
				OrderDetail item = (OrderDetail) adapter.items.get(i);
				if (item.isReady()) {
					// Building "|" plus each ID gives, for IDs 3, 5 and 8, the string "|3|5|8".
					ids += "|" + item.getTimeStamp();
				}
			}

			// Tested before the substring, so nothing is cut from an empty string.
			if (StringUtils.isEmpty(ids)) {
				Toast.makeText(this, "至少选择一个商品", Toast.LENGTH_SHORT).show();
				return;
			}

			// "|3|5|8" is submitted as "3|5|8".
			String result = submitGoodsIds(ids.substring(1, ids.length()));// 去掉开头的"|"后提交
			if (StringUtils.isEmpty(result)) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else {
				try {
					JSONObject object = new JSONObject(result);
					// The screen closes only for a result of "0"; any other reply keeps it open
					// with the same checks.
					if (object.get("result").toString().equals("0")) {
						Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
						this.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_sjbk);
		// permitAll allows loadGoods' synchronous HTTP call on the main thread, where both
		// onCreate and the Handler tasks run it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		this.requestQueue = MyApplication.getRequestQueue();

		this.emptyView = ((LinearLayout) findViewById(R.id.empty_view));
		this.emptyText = ((TextView) findViewById(R.id.empty_text));
		// Overrides the shared layout's empty text for this screen.
		this.emptyText.setText("暂未发布展厅商品");
		this.submitButton = ((TextView) findViewById(R.id.button));
		this.submitButton.setOnClickListener(this);
		this.hintLayout = ((LinearLayout) findViewById(R.id.hint_layout));
		RowViews.addRow(this, "", this.hintLayout);
		View footer = findViewById(R.id.footer);
		View footerProgressBar = findViewById(R.id.progress_bar);
		// The footer reports back to this activity's onRefresh.
		this.loadingIndicator = new LoadMoreFooter(footer, footerProgressBar);
		this.loadingIndicator.setOnRefreshListener(this);

		this.refreshView = (PullDownRefreshView) findViewById(R.id.refresh_root);
		// Index 1 of the refresh view's children must be the ListView, or this cast fails.
		this.listView = (ListView) this.refreshView.getChildAt(1);

		RequestQueue volley = this.requestQueue;
		// Runs after emptyView is found, since loadGoods changes its visibility for page 1.
		ArrayList list = loadGoods(String.valueOf(this.page));
		this.adapter = new CheckableGoodsAdapter(this, list);
		this.listView.setAdapter(this.adapter);
		this.refreshView.setOnRefreshListener(new ZtspRefreshListener(this), 2001);
		this.refreshView.setOnLoadMoreListener(new ZtspLoadMoreListener(this));
	}

	LoadMoreFooter loadingIndicator;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_goods, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels pending Volley requests tagged with this activity.
		this.requestQueue.cancelAll(this);
	}

	private boolean paused = false;

	@Override
	protected void onPause() {
		super.onPause();
		this.paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A reload is posted only when a pause came before; the resume right after onCreate skips
		// it, since the first page is already loaded.
		if (this.paused)
			this.refreshView.post(new ZtspReloadTask(this));
		this.paused = false;
	}

	/**
	 * Set by scheduleLoad and cleared when refreshList runs; the refresh, reload and load-more
	 * tasks skip fetching while it is true.
	 */
	boolean loading = false;

	/**
	 * Flags a load as pending and calls refreshList through ZtspLoadTask 2.5 seconds later on the
	 * current thread's looper.
	 */
	public final void scheduleLoad() {
		this.loading = true;
		new Handler().postDelayed(new ZtspLoadTask(this), 2500L);
	}

	/**
	 * Loads the page in page and appends its rows. If a pull-down refresh is active, the old rows
	 * are cleared first, so page 1 replaces them.
	 */
	public final void refreshList() {
		this.loading = false;
		this.loadingIndicator.setVisibility(View.GONE);
		ArrayList arr = this.goods = loadGoods(String.valueOf(this.page));
		if (this.refreshView.isRefreshing()) {
			if (this.adapter != null) {
				this.adapter.clear();
			}
			this.refreshView.finishRefresh();
		}
		this.refreshView.setRefreshState(false, false);
		this.refreshView.setAdapter(this.adapter);
		this.adapter.addItems(arr);
		// Marks no more data when the echoed page equals the total, or when the fetched page is
		// empty.
		if (this.pageNum == this.totalPages) {
			this.refreshView.setNoMoreData();
		}
		if ((this.goods == null) || (this.goods.size() == 0)) {
			this.refreshView.setNoMoreData();
		}
	}

	/**
	 * Footer-triggered refresh: it empties the list, resets page to 1 and reloads 1.5 seconds
	 * later, without touching the loading flag.
	 */
	@Override
	public final void onRefresh() {
		this.loadingIndicator.showLoading();
		if (this.adapter != null) {
			this.adapter.clear();
		}
		this.refreshView.setRefreshState(false, false);
		this.page = 1;
		new Handler().postDelayed(new ZtspDelayedLoadTask(this), 1500L);
	}

}
