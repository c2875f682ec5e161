package cn.zalvorio.pfbapp.view.listViewFrash;

/**
 * PullDownRefreshView 的加载更多回调：列表滚到最后一行时调用。
 */
public interface OnLoadMoreListener2 {

	public void onLoadMore();
}
