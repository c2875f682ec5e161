/*
 * Runs a pull refresh for JYHMyJieKuanJk: it calls setRefreshState(false, true), and unless a load
 * is pending it resets currentPage to 1 and calls onLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class LoanListRefreshTask implements Runnable {
	LoanListRefreshTask(LoanListRefreshListener listener) {
		this.listener = listener;
	}

	final LoanListRefreshListener listener;

	@Override
	public final void run() {
		this.listener.activity.refreshView.setRefreshState(false, true);
		if (!this.listener.activity.isLoading) {
			this.listener.activity.currentPage = 1;
			this.listener.activity.onLoadMore();
		}
	}
}
