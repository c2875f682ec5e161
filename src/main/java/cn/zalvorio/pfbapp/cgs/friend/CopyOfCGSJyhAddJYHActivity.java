/*
 * Shows a paged list of sellers with pull-down refresh and load-more, plus a search box that
 * passes its keyword to a separate search screen. onCreate first posts a tracking record for the
 * current user, then synchronously fetches page 1 to seed the adapter. fetchSellers posts the page
 * number and user id to the booth list endpoint, records totalPages, toggles the empty view, and
 * builds OrderInfo rows; it returns null on any exception. onRefresh resets pageIndex to 1 and
 * startRefresh schedules a load, each after a 1.5 second delay. loadPage fetches pageIndex and
 * either replaces or appends rows, and stops load-more on the last page.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.RefreshListView;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The raw ArrayList, List and Map types below would otherwise raise unchecked warnings.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CopyOfCGSJyhAddJYHActivity extends Activity implements
		View.OnClickListener, OnRefreshListener {
	private LinearLayout emptyView;
	private ImageView searchButton;
	private EditText searchInput;
	private ListView resultList;

	private SellerListAdapter adapter;
	private OrderInfo currentSeller;
	// Set by each successful fetch; it stays 0 until then and is compared with pageIndex to decide
	// when load-more stops.
	private int totalPages = 0;
	private int startPage = 1;
	PullDownRefreshView refreshView;
	LoadMoreFooter footer;
	// The page loadPage requests; onRefresh resets it to 1.
	public int pageIndex = 1;
	// Holds the last page fetched by loadPage, which may be null after a failed request.
	private ArrayList results = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.all_sellers);

		resultList = (RefreshListView) findViewById(R.id.refresh_list);

		searchInput = (EditText) findViewById(R.id.sellers_search_input);

		// 把用户id上传到后台,增加点击记录
		try {
			JSONObject obj = new JSONObject();
			obj.put("userId", UserSession.getInstance().getUserId());

			obj.put("userType", UserSession.getInstance().getIsSys());

			obj.put("type", "0");

			String pNum = "jsonData=" + URLEncoder.encode(obj.toString());
			String url = ApiUrls.trackInfoAddUrl;

			HttpPost request = new HttpPost(url + "?" + pNum);

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(request);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			// The reply is parsed only so that a non-JSON answer raises an exception; any failure
			// here is printed and does not stop screen setup.
			new JSONObject(strResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RowViews.addRow(this, "",
				(LinearLayout) this.findViewById(R.id.sellers_search_rows));
		searchButton = (ImageView) findViewById(R.id.sellers_refresh);
		searchButton.setOnClickListener(this);

		// Must be found before fetchSellers runs below, because that method sets this view's
		// visibility.
		emptyView = (LinearLayout) findViewById(R.id.empty_view);

		footer = new LoadMoreFooter(findViewById(R.id.footer),
				findViewById(R.id.load_more));
		footer.setOnRefreshListener(this);
		// 下拉刷新上拉加载
		refreshView = (PullDownRefreshView) findViewById(R.id.refresh_load_more_container);

		// The adapter goes on the container's second child, replacing the earlier lookup;
		// getChildAt returns null if the container has fewer than two children.
		resultList = (ListView) refreshView.getChildAt(1);

		adapter = new SellerListAdapter(this, fetchSellers("1"), "");
		resultList.setAdapter(adapter);
		// 下拉刷新
		refreshView.setOnRefreshListener(new PullRefreshListener(this), 1300);
		// 上拉加载
		refreshView.setOnLoadMoreListener(new LoadMoreListener(this));
		// With a single page, totalPages 1 equals pageIndex 1, so load-more is disabled at once.
		// After a failed first fetch, totalPages stays 0 and never matches.
		if (totalPages == pageIndex) {
			refreshView.setNoMoreData();
		}

	}

	// Takes the page number as a string and returns that page's rows. The list is empty when
	// result is not "0", and null when any exception occurs. As side effects it updates
	// totalPages, the empty view and currentSeller.
	private ArrayList fetchSellers(String string) {
		ArrayList list = new ArrayList();
		try {
			JSONObject jsob = new JSONObject();
			jsob.put("pageNum", string);

			jsob.put("userId", UserSession.getInstance().getUserId());
			String jsonData = "jsonData=" + URLEncoder.encode(jsob.toString());
			String jg_url = ApiUrls.userBoothListUrl;
			HttpPost httppost = new HttpPost(jg_url + "?" + jsonData);

			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			HttpResponse httpRes = defaultHttpClient.execute(httppost);
			String strResult = EntityUtils.toString(httpRes.getEntity());
			JSONObject jsonObject = new JSONObject(strResult);
			System.out.println("==============="+jsonObject);
			if (jsonObject.get("result").toString().equals("0")) {

				JSONObject obj = jsonObject.getJSONObject("userList");
				// getInt throws if totalPage is missing or not numeric, sending the whole call to
				// the catch and a null result.
				totalPages = obj.getInt("totalPage");
				JSONArray jsonArray = obj.getJSONArray("list");
				// The empty view changes only on a successful reply; a result other than "0"
				// leaves its visibility as it was.
				if (jsonArray.length() > 0) {
					emptyView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
				for (int i = 0; i < jsonArray.length(); i++) {
					currentSeller = new OrderInfo();

					JSONObject jsonobject = (JSONObject) jsonArray.get(i);
					String deptName = jsonobject.getString("deptName")
							.toString();

					// A JSON null signature comes back from getString as "null" and is shown as an
					// empty string.
					String userSignature = jsonobject.getString("userSignature")
							.equals("null") ? "" :jsonobject.getString("userSignature")
							.toString(); // 签名
					String attachId = jsonobject.getString("attachId")
							.toString();
					String userId = jsonobject.getString("userId")
							.toString();

					String uid = jsonobject.getString("userId").toString();
					String realName = jsonobject.getString("realName")
							.toString();
					currentSeller.setStatus(realName);

					currentSeller.setShopId(deptName);
					currentSeller.setNote(userId);

					currentSeller.setAddress(userSignature);

					currentSeller.setMerchantName(attachId);
					// Both note assignments read the same userId key, so the final note is that
					// user id, which CommonInfo uses for its lookup.
					currentSeller.setNote(uid);
					JSONArray actList = jsonobject.getJSONArray("actList");
					List promotionList = new ArrayList();
					for (int j = 0; j < actList.length(); j++) {
						Map actMap = new HashMap();
						JSONObject actListObject = actList.getJSONObject(j);
						actMap.put("actType",
								actListObject.getString("actType"));

						// Each activity map holds actType and one string combining actAmount and
						// actDiscount.
						actMap.put("", actListObject.getString("actAmount")
								+ ""
								+ actListObject.getString("actDiscount"));

						promotionList.add(actMap);
					}
					
					currentSeller.setItems(promotionList);

					list.add(currentSeller);
				}
			}

		} catch (Exception e) {
			// A failure discards any rows already parsed and returns null, so callers must handle
			// null.
			list = null;
			e.printStackTrace();
		}
		return list;

	}

	@Override
	public void onClick(View v) {
		if (v == searchButton) {
			if (StringUtils.isEmpty(searchInput
					.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				return;
			} else {
				// Searching does not filter this list; it opens the search screen with the keyword
				// in the search extra.
				Intent searchIntent = new Intent(this,
						CGSJyhAddSearchActivity.class);
				searchIntent.putExtra("search", searchInput.getText().toString());
				startActivity(searchIntent);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// Set by startRefresh and cleared by loadPage.
	boolean refreshing = false;

	// Handler() binds to the calling thread's Looper, so LoadDataTask runs on that thread after
	// 1.5 seconds.
	public final void startRefresh() {
		refreshing = true;
		// 上拉加载，在handler里面请求获取数据
		new Handler().postDelayed(new LoadDataTask(this),
				1500);
	}

	// Fetches page pageIndex. During a pull-down refresh the adapter is cleared first, so the page
	// replaces the list; otherwise the rows are appended. Load-more stops when the last page is
	// reached or nothing came back; for example, totalPages 3 and pageIndex 3 calls setNoMoreData.
	public final void loadPage() {
		refreshing = false;
		footer.setVisibility(View.GONE);
		System.out.println("==============String.valueOf(pageindex)========="
				+ String.valueOf(pageIndex));

		results = fetchSellers(String.valueOf(pageIndex));
		if (refreshView.isRefreshing()) {
			if (adapter != null) {
				adapter.clear();
			}
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(adapter);
		adapter.addAll(results);
		if (totalPages == pageIndex || results == null
				|| results.size() == 0) {
			refreshView.setNoMoreData();
		}

	}

	@Override
	public final void onRefresh() {
		footer.showLoading();

		if (adapter != null) {
			adapter.clear();
		}
		refreshView.setRefreshState(false, false);
		pageIndex = 1;

		// 下拉加载第一页，在handler里面请求获取数据
		new Handler().postDelayed(
				new HideFooterTask(this), 1500);

	}
}
