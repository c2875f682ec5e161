/*
 * A ListView that listens to its own scrolling and creates its header and footer in the
 * constructor. onTouchEvent measures the drag from ACTION_DOWN and, while the first row is
 * visible, sets the header's height to half the drag. Releasing at threshold height or more starts
 * a refresh. onScroll starts a load when the last item comes into view. The refreshing and loading
 * flags block new triggers until stopRefresh or stopLoadMore is called, and an active refresh also
 * blocks loading.
 */
package cn.zalvorio.pfbapp.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 带下拉刷新头和加载更多页脚的 ListView，头和页脚都在代码里创建。
 * Pulling down at the top and releasing past the threshold calls XListViewListener.onRefresh()
 * until stopRefresh(); showing the last row calls onLoadMore() until stopLoadMore(). With
 * setPullLoadEnable(false) the footer reads "已全部加载".
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private final TextView header;
	private final TextView footer;
	private final int threshold;
	private final String moreText;
	private final String releaseText;
	private XListViewListener listener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing;
	private boolean loading;
	// 上次触发加载更多时的行数，行数不变就不再触发
	private int loadMoreCount = -1;
	private String refreshTime;
	private float downY;
	private int pulled;

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, "查看更多", "松开刷新数据");
	}

	/** moreText: the footer's text while more can load; releaseText: the header's once pulled far enough. */
	protected XListView(Context context, AttributeSet attrs, String moreText, String releaseText) {
		super(context, attrs);
		this.moreText = moreText;
		this.releaseText = releaseText;
		// threshold is 60dp in pixels: 60 at density 1.0 and 180 at density 3.0. It is both the
		// release distance and the header's height while a refresh runs.
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setHeight(0);
		// The header starts at zero height and cannot be selected. Adding it in the constructor
		// puts it in place before any adapter is set.
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		// The padding above and below the footer is a quarter of threshold, which is 15dp.
		footer.setPadding(0, threshold / 4, 0, threshold / 4);
		footer.setText(moreText);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footer.setText(enable ? moreText : "已全部加载");
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void stopRefresh() {
		refreshing = false;
		// Passing null text and height 0 collapses the header and resets pulled, so the next drag
		// starts again from zero.
		showHeader(null, 0);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText(pullLoadEnable ? moreText : "已全部加载");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (pullRefreshEnable && !refreshing && ev.getAction() == MotionEvent.ACTION_MOVE) {
			// The float is cast before the halving, and only the halved drag counts. At threshold
			// 180, a 200px drag gives 100 and shows "下拉刷新"; a 360px drag gives 180 and shows
			// releaseText.
			int pull = (int) (ev.getY() - downY) / 2;
			// Checking pulled > 0 lets an upward drag shrink the header back down; Math.max keeps
			// the height from going below 0.
			if (getFirstVisiblePosition() == 0 && (pull > 0 || pulled > 0)) {
				showHeader(pull >= threshold ? releaseText : "下拉刷新", Math.max(pull, 0));
			}
		} else if (!refreshing && pulled > 0) {
			if (ev.getAction() == MotionEvent.ACTION_UP && pulled >= threshold) {
				refreshing = true;
				// Resetting this lets a load fire again after a refresh, even if the new row total
				// matches the one from the last load.
				loadMoreCount = -1;
				showHeader("正在刷新...", threshold);
				if (listener != null) {
					listener.onRefresh();
				}
			} else {
				// A CANCEL, or a release short of threshold, collapses the header without a
				// refresh.
				showHeader(null, 0);
			}
		}
		// The event is always passed on to ListView as well, so normal scrolling keeps working
		// during a pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// total 含刷新头和页脚，大于 2 才有数据行
		if (listener != null && pullLoadEnable && !loading && !refreshing && total > 2
				&& first + visible >= total && total != loadMoreCount) {
			loading = true;
			// If a load adds no rows, the total stays the same (for example 22 and then 22), so
			// reaching the bottom again does not fire another load.
			loadMoreCount = total;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private void showHeader(String text, int height) {
		pulled = height;
		// The refresh time is appended only when both the text and refreshTime are set; null text
		// clears the header.
		header.setText(text == null || refreshTime == null ? text : text + "\n最近更新: " + refreshTime);
		header.setHeight(height);
	}
}
