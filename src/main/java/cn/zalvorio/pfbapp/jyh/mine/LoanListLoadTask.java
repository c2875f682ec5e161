/*
 * Runnable that calls the activity's refreshList on whichever thread runs it.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class LoanListLoadTask implements Runnable {
	LoanListLoadTask(JYHMyJieKuanJk activity) {
		this.activity = activity;
	}

	final JYHMyJieKuanJk activity;

	@Override
	public final void run() {
		this.activity.refreshList();
	}
}
