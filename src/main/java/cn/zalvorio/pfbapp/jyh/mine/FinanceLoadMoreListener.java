/*
 * Handles the load-more gesture on the finance list. It resets the refresh state, and when no load
 * is pending it advances pageNum by one and schedules a load.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class FinanceLoadMoreListener implements OnLoadMoreListener2 {

	final FinanceListFragment fragment;

	FinanceLoadMoreListener(FinanceListFragment financeListFragment) {
		fragment = financeListFragment;
	}

	@Override
	public void onLoadMore() {
		fragment.refreshView.setRefreshState(false, false);
		if (!fragment.loading) {
			fragment.pageNum++;
			fragment.scheduleLoad();
		}
	}
}
