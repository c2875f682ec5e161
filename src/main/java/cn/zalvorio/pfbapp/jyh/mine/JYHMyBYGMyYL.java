/*
 * Paged list of the current user's labor demands, with pull-down refresh and load-more.
 * startLoading posts DataLoadRunnable with a 100 ms delay. onLoadComplete fetches page pageNum
 * synchronously through loadPage, appends the rows to the adapter, and marks the end of the data
 * on an empty page or on the last page. onRefresh shows the loading footer, clears the rows,
 * resets pageNum to 1 and posts EmptyStateRunnable after 1500 ms.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JYHMyBYGMyYL extends Activity implements OnClickListener,
		OnRefreshListener {
	/**
	 * Taken from the last successful response; compared with pageNum to detect the last page.
	 */
	public int totalPages;
	PullDownRefreshView refreshView;
	LoadMoreFooter loadingView;
	private LinearLayout backLayout;
	private ImageView addButton;
	private TextView titleView;
	private ListView listView;
	private LaborDemandAdapter adapter;

	/**
	 * Page number requested by onLoadComplete, starting at 1.
	 */
	public int pageNum = 1;

	private List items = new ArrayList();
	private List pageItems = new ArrayList();

	/**
	 * Returns maps with four string keys, and an empty list when postJson returns null or result
	 * is not "0". It returns null only on a JSONException, including a missing key, which discards
	 * the whole page.
	 */
	private List loadPage(String pageNum) {

		List list = new ArrayList();
		JSONObject json = new JSONObject();

		try {
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("pageNum", pageNum);
			String result = StringUtils.postJson(
					ApiUrls.laborDemandListSelectUrl, json);
			if (result != null) {
				JSONObject mJSONObject;
				mJSONObject = new JSONObject(result);
				if (mJSONObject.get("result").toString().equals("0")) {

					JSONObject demands = mJSONObject
							.getJSONObject("laborDemandList");

					totalPages = demands.getInt("totalPage");
					JSONArray array = demands.getJSONArray("list");
					for (int i = 0; i < array.length(); i++) {
						JSONObject demandJson = array.getJSONObject(i);

						Map demand = new HashMap();
						// get().toString() turns a JSON null into the text "null".
						demand.put("gmtCreate", demandJson.get("gmtCreate").toString());
						demand.put("demandMobile", demandJson.get("demandMobile")
								.toString());
						demand.put("demandRemark", demandJson.get("demandRemark")
								.toString());
						demand.put("demandTitle", demandJson.get("demandTitle").toString());
						list.add(demand);

					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return list;

	}

	/**
	 * True from startLoading until onLoadComplete begins.
	 */
	boolean loading = false;

	/**
	 * 延迟加载数据
	 */
	public final void startLoading() {
		loading = true;
		new Handler().postDelayed(new DataLoadRunnable(this), 100);
	}

	/**
	 * 更新listview数据
	 */
	public final void onLoadComplete() {

		loading = false;
		loadingView.setVisibility(View.GONE);
		// Blocking fetch on the UI thread, allowed by the StrictMode policy set in onCreate.
		pageItems = loadPage("" + pageNum);
		// During a pull-down refresh, old rows are cleared before the first page is added.
		if (refreshView.isRefreshing()) {
			if (adapter != null) {
				adapter.clear();
			}
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(adapter);
		// A null page means a parse error; the toast is shown and nothing is added.
		if (pageItems == null) {
			Toast.makeText(JYHMyBYGMyYL.this, "数据加载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		adapter.addAll(pageItems);
		// An empty page ends loading, and so does reaching totalPages. For example, totalPages 3
		// with pageNum 3 marks no more data.
		if (pageItems.size() == 0) {
			Toast.makeText(JYHMyBYGMyYL.this, "数据加载已经完成", Toast.LENGTH_SHORT)
					.show();

			refreshView.setNoMoreData();
		}
		if (totalPages == pageNum) {
			refreshView.setNoMoreData();
		}

	}

	@Override
	public final void onRefresh() {
		loadingView.showLoading();
		if (adapter != null) {
			adapter.clear();
		}
		refreshView.setRefreshState(false, false);
		// Refresh always restarts from the first page.
		pageNum = 1;
		new Handler().postDelayed(new EmptyStateRunnable(this), 1500);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			this.finish();
			break;
		case R.id.head_right:
			Intent intent = new Intent(this, JYHMyBYG_needYL_Activity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_becatcher);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		backLayout = (LinearLayout) this.findViewById(R.id.head_back);
		backLayout.setOnClickListener(this);
		addButton = (ImageView) this.findViewById(R.id.head_right);
		addButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.title_name);
		titleView.setText("");

		// 滚动更新列表
		loadingView = new LoadMoreFooter(findViewById(R.id.footer_common),
				findViewById(R.id.footer_empty));
		loadingView.setOnRefreshListener(this);

		refreshView = (PullDownRefreshView) findViewById(R.id.pull_down_refresh);

		// The list must be the refresh view's second child, at index 1, for this lookup to work.
		listView = (ListView) refreshView.getChildAt(1);
		adapter = new LaborDemandAdapter(this, items);
		listView.setAdapter(adapter);

		refreshView.setOnRefreshListener(new BygRefreshListener(this), 1);

		refreshView.setOnLoadMoreListener(new BygLoadMoreListener(this));

		// Initial load when the screen opens.
		startLoading();
	}

}
