/*
 * Posted from onResume. It reloads the finance list from page 1 each time the fragment resumes,
 * unless a load is already pending.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class FinanceResumeRefresh implements Runnable {

	final FinanceListFragment fragment;

	FinanceResumeRefresh(FinanceListFragment financeListFragment) {
		fragment = financeListFragment;
	}

	public void run() {
		fragment.refreshView.setRefreshState(false,
				true);
		if (!fragment.loading) {
			fragment.pageNum = 1;
			fragment.scheduleLoad();
		}
	}

}
