package cn.zalvorio.pfbapp.view.listViewFrash;

/**
 * LoadMoreFooter 的回调：点击页脚时重新加载。
 */
public interface OnRefreshListener {

	public void onRefresh();
}
