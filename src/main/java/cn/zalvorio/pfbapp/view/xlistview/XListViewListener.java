package cn.zalvorio.pfbapp.view.xlistview;

/**
 * XListView 的回调：下拉松开时 onRefresh，滚到最后一行时 onLoadMore。
 */
public interface XListViewListener {

	public void onRefresh();

	public void onLoadMore();
}
