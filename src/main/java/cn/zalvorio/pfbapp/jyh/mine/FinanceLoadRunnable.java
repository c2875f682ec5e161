/*
 * Posted by scheduleLoad, it runs loadPage one second later, and loadPage clears the loading flag.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class FinanceLoadRunnable implements Runnable {

	final FinanceListFragment fragment;

	FinanceLoadRunnable(FinanceListFragment financeListFragment) {
		fragment = financeListFragment;
	}

	public void run() {
		fragment.loadPage();
	}
}
