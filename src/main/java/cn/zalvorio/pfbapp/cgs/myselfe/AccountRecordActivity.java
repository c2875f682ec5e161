/*
 * Base for paged account-record screens. onCreate loads page 1 synchronously, builds the subclass
 * adapter, and marks no more data when that page is the last. Pull-down refresh resets to page 1,
 * clears the items and after 1.5 s runs the subclass's hide-and-reload task; load-more sets
 * loading and after 2.5 s runs the reload task, and both tasks end in finishLoad. finishLoad
 * fetches currentPage, clears first only during a refresh, appends, and flags the end.
 * currentPage, totalPages and loading are the state these steps share.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 账户记录（钱包充值/扣款、红包获得/抵用），分页加载（与 CGSMyHelpMsgRecord 同一方式）。子类给出账户类型和标题，
 * 以及各自的适配器、监听和任务。
 */
public abstract class AccountRecordActivity<A extends BaseAdapter> extends Activity implements OnRefreshListener {
	private final String accountType;
	private final String title;
	/**
	 * Set only from a successful response; stays 0 if the first request fails.
	 */
	private int totalPages;
	PullDownRefreshView listView;
	A adapter;
	/**
	 * Page to request; after each successful read it is overwritten with the pageNum the server
	 * returns.
	 */
	int currentPage = 1;
	/**
	 * Set by beginLoadMore and cleared by finishLoad.
	 */
	boolean loading = false;
	LoadMoreFooter loadMoreFooter;

	/** accountType 为 accountVirtual（钱包）或 accountBonus（红包） */
	AccountRecordActivity(String accountType, String title) {
		this.accountType = accountType;
		this.title = title;
	}

	abstract A newAdapter(ArrayList records);

	abstract void clearItems();

	abstract void addItems(ArrayList records);

	/** 加载更多时延后运行，调用 finishLoad */
	abstract Runnable reloadTask();

	/** 下拉刷新时延后运行，隐藏页脚后调用 finishLoad */
	abstract Runnable hideAndReloadTask();

	/** 给列表设下拉刷新和加载更多的监听 */
	abstract void setListeners();

	/**
	 * 读取 currentPage 页记录，每条为 opType、rechargePrice、rechargeTime；读完后 currentPage 和 totalPages
	 * 为服务器返回的当前页和总页数。
	 */
	private ArrayList getRecordData() {
		// On a non-"0" result or an exception the list comes back empty and currentPage and
		// totalPages keep their earlier values.
		ArrayList records = new ArrayList();
		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("userId", UserSession.getInstance().getUserId());
			jsonParam.put("accountType", accountType);
			jsonParam.put("pageNum", currentPage + "");
			JSONObject jsonObjRecv = new JSONObject(StringUtils.postJson(ApiUrls.rechargeListSelectUrl, jsonParam));
			if (jsonObjRecv.get("result").toString().equals("0")) {
				JSONObject rechargeList = jsonObjRecv.getJSONObject("rechargeList");
				// The server's page number replaces the one requested; for example, reading page 2
				// when totalPage is 2 lets finishLoad mark the end.
				currentPage = rechargeList.getInt("pageNum");
				totalPages = rechargeList.getInt("totalPage");
				JSONArray list = rechargeList.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					Map map = new HashMap();
					map.put("opType", item.getString("opType"));
					map.put("rechargePrice", item.getString("rechargePrice"));
					map.put("rechargeTime", item.getString("rechargeTime"));
					records.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	public final void beginLoadMore() {
		loading = true;
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one, such as the main thread.
		new Handler().postDelayed(reloadTask(), 2500L);
	}

	public final void finishLoad() {
		loading = false;
		loadMoreFooter.setVisibility(View.GONE);
		// The request runs synchronously on the calling thread, which onCreate permits by relaxing
		// StrictMode.
		ArrayList records = getRecordData();
		// Only a pull-down refresh removes the old rows; a load-more appends to them.
		if (listView.isRefreshing()) {
			clearItems();
			listView.finishRefresh();
		}
		listView.setRefreshState(false, false);
		listView.setAdapter(adapter);
		addItems(records);
		// Example: page 3 of 3, or an empty page such as after a failed request, sets no more
		// data.
		if (currentPage == totalPages || records.size() == 0) {
			listView.setNoMoreData();
		}
	}

	@Override
	public final void onRefresh() {
		loadMoreFooter.showLoading();
		clearItems();
		listView.setRefreshState(false, false);
		// Reset so that the finishLoad run by the delayed task fetches page 1.
		currentPage = 1;
		new Handler().postDelayed(hideAndReloadTask(), 1500L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cgs_my_help_msg_record_list);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		RowViews.addRow(this, title, (LinearLayout) findViewById(R.id.cgs_help_title_title_linear));
		loadMoreFooter = new LoadMoreFooter(findViewById(R.id.loadMoreView), findViewById(R.id.contentLayout));
		loadMoreFooter.setOnRefreshListener(this);
		listView = (PullDownRefreshView) findViewById(R.id.hello_page_refreshview);
		adapter = newAdapter(getRecordData());
		((ListView) listView.getChildAt(1)).setAdapter(adapter);
		loadMoreFooter.setVisibility(View.GONE);
		// Using >= means a failed first fetch (currentPage 1, totalPages 0) also marks no more
		// data.
		if (currentPage >= totalPages) {
			listView.setNoMoreData();
		}
		// Subclass listeners are attached last, after the adapter exists.
		setListeners();
	}
}
