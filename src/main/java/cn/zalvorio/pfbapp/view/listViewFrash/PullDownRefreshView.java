package cn.zalvorio.pfbapp.view.listViewFrash;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新、滚到底部加载更多的列表容器。子视图 0 是刷新头，子视图 1 是列表，都在代码里创建，
 * 布局里只放这个视图本身（不放子视图）。
 * Pulling the list down at its top and releasing past the threshold calls
 * OnRefreshListener2.onRefresh(); the caller ends it with finishRefresh(). Showing the last row
 * calls OnLoadMoreListener2.onLoadMore(); the footer reads "已全部加载" after setNoMoreData().
 */
public class PullDownRefreshView extends LinearLayout implements AbsListView.OnScrollListener {

	private final TextView header;
	private final TextView footer;
	private ListView listView;
	private final int threshold;
	// 刷新头是否显示上次刷新时间
	private final boolean keepsTime;
	private OnRefreshListener2 refreshListener;
	private OnLoadMoreListener2 loadMoreListener;
	// 保存上次刷新时间用的键
	private int refreshId;
	private boolean refreshing;
	private boolean noMore;
	// 上次触发加载更多时的行数，行数不变就不再触发
	private int loadMoreCount = -1;
	private float downY;

	public PullDownRefreshView(Context context, AttributeSet attrs) {
		this(context, attrs, true);
		attachList(new ListView(context));
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/** 子类自带列表时用：列表由 attachList 交给这里 */
	protected PullDownRefreshView(Context context, AttributeSet attrs, boolean keepsTime) {
		super(context, attrs);
		this.keepsTime = keepsTime;
		setOrientation(VERTICAL);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, threshold / 4, 0, threshold / 4);
		footer.setText("正在加载...");
	}

	/** 给列表加上页脚并监听滚动 */
	protected final void attachList(ListView list) {
		listView = list;
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(this);
	}

	/** @param id 区分各个列表的上次刷新时间 */
	public void setOnRefreshListener(OnRefreshListener2 listener, int id) {
		refreshListener = listener;
		refreshId = id;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener2 listener) {
		loadMoreListener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * @param noMore 是否已全部加载
	 * @param refreshing 是否处于刷新中（显示刷新头，结束时由调用方清空旧数据）
	 */
	public void setRefreshState(boolean noMore, boolean refreshing) {
		this.noMore = noMore;
		this.refreshing = refreshing;
		footer.setText(noMore ? "已全部加载" : "正在加载...");
		if (refreshing) {
			loadMoreCount = -1;
			showHeader("正在刷新...", threshold);
		} else {
			header.setVisibility(GONE);
		}
	}

	/** 结束刷新：收起刷新头并记下刷新时间 */
	public void finishRefresh() {
		refreshing = false;
		header.setVisibility(GONE);
		if (keepsTime) {
			prefs().edit().putString("time" + refreshId,
					new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).commit();
		}
	}

	public void setNoMoreData() {
		noMore = true;
		footer.setText("已全部加载");
	}

	/** 列表还没用这个适配器时才设置，避免加载更多后回到顶部 */
	public void setAdapter(ListAdapter adapter) {
		ListAdapter current = listView.getAdapter();
		if (current instanceof HeaderViewListAdapter) {
			current = ((HeaderViewListAdapter) current).getWrappedAdapter();
		}
		if (current != adapter) {
			listView.setAdapter(adapter);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && refreshListener != null && !refreshing
				&& ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
				&& (listView.getChildCount() == 0
						|| listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int pull = (int) (ev.getY() - downY) / 2;
		if (refreshing || refreshListener == null) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			showHeader(pull >= threshold ? "松开立即刷新" : "下拉可以刷新", pull);
		} else if (ev.getAction() == MotionEvent.ACTION_UP && pull >= threshold) {
			setRefreshState(false, true);
			refreshListener.onRefresh();
		} else if (ev.getAction() != MotionEvent.ACTION_DOWN) {
			header.setVisibility(GONE);
		}
		return true;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// total 含页脚，大于 1 才有数据行
		if (loadMoreListener != null && !noMore && !refreshing && total > 1 && first + visible >= total
				&& total != loadMoreCount) {
			loadMoreCount = total;
			loadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private void showHeader(String text, int height) {
		String time = keepsTime ? prefs().getString("time" + refreshId, null) : null;
		header.setText(time == null ? text : text + "\n上次更新于 " + time);
		header.setHeight(Math.max(height, 1));
		header.setVisibility(VISIBLE);
	}

	private SharedPreferences prefs() {
		return getContext().getSharedPreferences("pull_down_refresh", 0);
	}
}
