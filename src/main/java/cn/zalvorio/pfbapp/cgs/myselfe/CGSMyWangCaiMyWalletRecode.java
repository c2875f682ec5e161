package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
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
 * 钱包充值/扣款记录，分页加载（与 CGSMyHelpMsgRecord 同一方式）。
 */
public class CGSMyWangCaiMyWalletRecode extends Activity implements OnRefreshListener {
	private int totalPages;
	PullDownRefreshView listView;
	WalletRecodeAdapter adapter;
	int currentPage = 1;
	boolean loading = false;
	LoadMoreFooter loadMoreFooter;

	/**
	 * 读取一页记录，每条为 opType、rechargePrice、rechargeTime。accountType 为 accountVirtual（钱包）或
	 * accountBonus（红包）；pages[0] 为要读的页，
	 * 读完后 pages 为服务器返回的当前页和总页数。
	 */
	static ArrayList loadRecords(String accountType, int[] pages) {
		ArrayList records = new ArrayList();
		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("userId", UserSession.getInstance().getUserId());
			jsonParam.put("accountType", accountType);
			jsonParam.put("pageNum", pages[0] + "");
			JSONObject jsonObjRecv = new JSONObject(StringUtils.postJson(ApiUrls.rechargeListSelectUrl, jsonParam));
			if (jsonObjRecv.get("result").toString().equals("0")) {
				JSONObject rechargeList = jsonObjRecv.getJSONObject("rechargeList");
				pages[0] = rechargeList.getInt("pageNum");
				pages[1] = rechargeList.getInt("totalPage");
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

	private ArrayList getRecordData() {
		int[] pages = { currentPage, totalPages };
		ArrayList records = loadRecords("accountVirtual", pages);
		currentPage = pages[0];
		totalPages = pages[1];
		return records;
	}

	public final void beginLoadMore() {
		loading = true;
		new Handler().postDelayed(new WalletRecodeReloadTask(this), 2500L);
	}

	public final void finishLoad() {
		loading = false;
		loadMoreFooter.setVisibility(8);
		ArrayList records = getRecordData();
		if (listView.isRefreshing()) {
			adapter.clearItems();
			listView.finishRefresh();
		}
		listView.setRefreshState(false, false);
		listView.setAdapter(adapter);
		adapter.addItems(records);
		if (currentPage == totalPages || records.size() == 0) {
			listView.setNoMoreData();
		}
	}

	@Override
	public final void onRefresh() {
		loadMoreFooter.showLoading();
		adapter.clearItems();
		listView.setRefreshState(false, false);
		currentPage = 1;
		new Handler().postDelayed(new WalletRecodeHideAndReloadTask(this), 1500L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cgs_my_help_msg_record_list);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		RowViews.addRow(this, "充值记录", (LinearLayout) findViewById(R.id.cgs_help_title_title_linear));
		loadMoreFooter = new LoadMoreFooter(findViewById(R.id.loadMoreView), findViewById(R.id.contentLayout));
		loadMoreFooter.setOnRefreshListener(this);
		listView = (PullDownRefreshView) findViewById(R.id.hello_page_refreshview);
		adapter = new WalletRecodeAdapter(this, getRecordData());
		((ListView) listView.getChildAt(1)).setAdapter(adapter);
		loadMoreFooter.setVisibility(8);
		if (currentPage >= totalPages) {
			listView.setNoMoreData();
		}
		listView.setOnRefreshListener(new WalletRecodeRefreshListener(this), 2002);
		listView.setOnLoadMoreListener(new WalletRecodeLoadMoreListener(this));
	}
}
