/*
 * First-load task for JYHMyJieKuanJk: it calls setRefreshState(false, true), and when no load is
 * pending it restarts at page 1 through the activity's onLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class LoanListFirstTask implements Runnable {
	LoanListFirstTask(JYHMyJieKuanJk activity) {
		this.activity = activity;
	}

	final JYHMyJieKuanJk activity;

	@Override
	public final void run() {
		this.activity.refreshView.setRefreshState(false, true);
		if (!this.activity.isLoading) {
			this.activity.currentPage = 1;
			this.activity.onLoadMore();
		}
	}
}
