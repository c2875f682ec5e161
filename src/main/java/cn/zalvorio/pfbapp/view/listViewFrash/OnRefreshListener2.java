package cn.zalvorio.pfbapp.view.listViewFrash;

/**
 * PullDownRefreshView 的下拉刷新回调：列表被拉下并松开时调用。
 */
public interface OnRefreshListener2 {

	public void onRefresh();
}
