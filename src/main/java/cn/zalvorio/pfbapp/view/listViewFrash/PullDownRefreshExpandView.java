package cn.zalvorio.pfbapp.view.listViewFrash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分组列表的下拉刷新容器。布局里把 ExpandableListView 作为它唯一的子视图，刷新头在代码里加在它前面。
 * Pulling the list down at its top and releasing past the threshold calls
 * OnPullDownListener.onRefresh(); the caller ends it with finishRefresh(). Showing the last row
 * calls OnLoadMoreListener.onLoadMore(); the footer reads "已全部加载" after showNoMoreData().
 */
public class PullDownRefreshExpandView extends LinearLayout implements AbsListView.OnScrollListener {

	private final TextView header;
	private final TextView footer;
	private final int threshold;
	private ExpandableListView listView;
	private OnPullDownListener pullDownListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean refreshing;
	private boolean noMore;
	// 上次触发加载更多时的行数，行数不变就不再触发
	private int loadMoreCount = -1;
	private float downY;

	public PullDownRefreshExpandView(Context context, AttributeSet attrs) {
		super(context, attrs);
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

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listView = (ExpandableListView) getChildAt(1);
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(this);
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		pullDownListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * @param noMore 是否已全部加载
	 * @param refreshing 是否处于刷新中（显示刷新头，结束时由调用方清空旧数据）
	 */
	public void updateState(boolean noMore, boolean refreshing) {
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

	public void finishRefresh() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	public void showNoMoreData() {
		noMore = true;
		footer.setText("已全部加载");
	}

	/** 列表还没用这个适配器时才设置，避免加载更多后回到顶部 */
	public void bindAdapter(ExpandableListAdapter adapter) {
		if (listView.getExpandableListAdapter() != adapter) {
			listView.setAdapter(adapter);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && pullDownListener != null && !refreshing
				&& ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
				&& (listView.getChildCount() == 0
						|| listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int pull = (int) (ev.getY() - downY) / 2;
		if (refreshing || pullDownListener == null) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			showHeader(pull >= threshold ? "松开立即刷新" : "下拉可以刷新", pull);
		} else if (ev.getAction() == MotionEvent.ACTION_UP && pull >= threshold) {
			updateState(false, true);
			pullDownListener.onRefresh();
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
		header.setText(text);
		header.setHeight(Math.max(height, 1));
		header.setVisibility(VISIBLE);
	}
}
