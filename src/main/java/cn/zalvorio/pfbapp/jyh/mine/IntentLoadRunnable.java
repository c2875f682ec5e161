/*
 * Runnable posted by scheduleLoad. One second later it runs loadPage, which also clears loading.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class IntentLoadRunnable implements Runnable {

	final IntentListFragment fragment;

	IntentLoadRunnable(IntentListFragment intentListFragment) {
		fragment = intentListFragment;
	}

	public void run() {
		fragment.loadPage();
	}
}
