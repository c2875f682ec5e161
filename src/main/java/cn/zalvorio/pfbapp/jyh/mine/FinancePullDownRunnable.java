/*
 * Calls setRefreshState(false, true) on the refresh view. Unless a load is pending, it then
 * restarts the finance list at page 1 and schedules a load.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class FinancePullDownRunnable implements Runnable {

	final FinancePullDownListener listener;

	FinancePullDownRunnable(FinancePullDownListener pullDownListener) {
		listener = pullDownListener;
	}

	public void run() {
		listener.fragment.refreshView.setRefreshState(false, true);
		if (!listener.fragment.loading) {
			listener.fragment.pageNum = 1;
			listener.fragment.scheduleLoad();
		}
	}

}
