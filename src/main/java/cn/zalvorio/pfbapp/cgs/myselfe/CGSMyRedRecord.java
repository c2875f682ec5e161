package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.util.ArrayList;

/**
 * 红包获得/抵用记录，分页加载（与 CGSMyWangCaiMyWalletRecode 同一方式）。
 */
public class CGSMyRedRecord extends Activity implements OnRefreshListener {
	private int totalPages;
	PullDownRefreshView listView;
	RedRecordAdapter adapter;
	int currentPage = 1;
	boolean loading = false;
	LoadMoreFooter loadMoreFooter;

	private ArrayList getRecordData() {
		int[] pages = { currentPage, totalPages };
		ArrayList records = CGSMyWangCaiMyWalletRecode.loadRecords("accountBonus", pages);
		currentPage = pages[0];
		totalPages = pages[1];
		return records;
	}

	public final void beginLoadMore() {
		loading = true;
		new Handler().postDelayed(new RedRecordReloadTask(this), 2500L);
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
		new Handler().postDelayed(new RedRecordHideAndReloadTask(this), 1500L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cgs_my_help_msg_record_list);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		RowViews.addRow(this, "红包记录", (LinearLayout) findViewById(R.id.cgs_help_title_title_linear));
		loadMoreFooter = new LoadMoreFooter(findViewById(R.id.loadMoreView), findViewById(R.id.contentLayout));
		loadMoreFooter.setOnRefreshListener(this);
		listView = (PullDownRefreshView) findViewById(R.id.hello_page_refreshview);
		adapter = new RedRecordAdapter(this, getRecordData());
		((ListView) listView.getChildAt(1)).setAdapter(adapter);
		loadMoreFooter.setVisibility(8);
		if (currentPage >= totalPages) {
			listView.setNoMoreData();
		}
		listView.setOnRefreshListener(new RedRecordRefreshListener(this), 2003);
		listView.setOnLoadMoreListener(new RedRecordLoadMoreListener(this));
	}
}
