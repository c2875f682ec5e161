/*
 * Answers a pull-down on the finance list by posting a FinancePullDownRunnable to the refresh
 * view's message queue rather than reloading directly.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class FinancePullDownListener implements OnRefreshListener2 {

	final FinanceListFragment fragment;

	FinancePullDownListener(FinanceListFragment financeListFragment) {
		fragment = financeListFragment;
	}

	@Override
	public void onRefresh() {
		fragment.refreshView.post(new FinancePullDownRunnable(this));
	}
}
