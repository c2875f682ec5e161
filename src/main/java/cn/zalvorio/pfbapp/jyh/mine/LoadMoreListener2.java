/*
 * Load-more callback for the activity it is given. It resets the pull view's refresh state, then
 * asks for the next page unless a load is already running.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class LoadMoreListener2 implements OnLoadMoreListener2 {

	final JYHMyBYG_ZYL_Activity activity;

	LoadMoreListener2(JYHMyBYG_ZYL_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		activity.refreshView.setRefreshState(false, false);
		if (!activity.loading) {
			activity.pageIndex++;
			activity.loadData();
		}
	}
}
