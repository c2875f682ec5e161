/*
 * Runnable that updates the activity's refresh view state and, unless a load is already running,
 * restarts loading from page 1.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class SellSuccessRefreshRunnable implements Runnable {

	final JYHSellSuccessActivity activity;

	SellSuccessRefreshRunnable(JYHSellSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.refreshView.setRefreshState(false, true);
		// Skipping while loading is set keeps pageIndex from being reset during a running load.
		if (!activity.loading) {
			activity.pageIndex = 1;
			activity.onLoadMore();
		}
	}
}
