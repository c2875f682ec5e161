package cn.zalvorio.pfbapp.cgs.order;

/**
 * Resets the list view's state and, when no fetch is loading, sets pageIndex back to 1 and
 * schedules a fresh fetch.
 */
final class OrderReloadRunnable implements Runnable {
	final CGSOrderSubmitActivity activity;

	OrderReloadRunnable(CGSOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.listView.updateState(false, true);
		if (!activity.loading) {
			activity.pageIndex = 1;
			activity.scheduleFetch();
		}
	}
}
