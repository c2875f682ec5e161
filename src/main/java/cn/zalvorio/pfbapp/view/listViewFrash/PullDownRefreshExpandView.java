package cn.zalvorio.pfbapp.view.listViewFrash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组列表的下拉刷新容器，行为同 PullDownRefreshView（不记刷新时间）。布局里把 ExpandableListView 作为它唯一的
 * 子视图，刷新头在代码里加在它前面。下拉松开调用 OnPullDownListener.onRefresh()，调用方以 finishRefresh()
 * 结束；显示到最后一行调用 OnLoadMoreListener.onLoadMore()，showNoMoreData() 之后页脚显示“已全部加载”。
 */
public class PullDownRefreshExpandView extends PullDownRefreshView {
	private ExpandableListView listView;

	public PullDownRefreshExpandView(Context context, AttributeSet attrs) {
		super(context, attrs, false);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listView = (ExpandableListView) getChildAt(1);
		attachList(listView);
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		setOnRefreshListener(listener::onRefresh, 0);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		setOnLoadMoreListener((OnLoadMoreListener2) listener::onLoadMore);
	}

	/**
	 * @param noMore 是否已全部加载
	 * @param refreshing 是否处于刷新中（显示刷新头，结束时由调用方清空旧数据）
	 */
	public void updateState(boolean noMore, boolean refreshing) {
		setRefreshState(noMore, refreshing);
	}

	public void showNoMoreData() {
		setNoMoreData();
	}

	/** 列表还没用这个适配器时才设置，避免加载更多后回到顶部 */
	public void bindAdapter(ExpandableListAdapter adapter) {
		if (listView.getExpandableListAdapter() != adapter) {
			listView.setAdapter(adapter);
		}
	}
}
