package cn.zalvorio.pfbapp.cgs.order;

/**
 * Resets the list view's state and, unless a fetch is already loading, rewinds pageIndex to 1 and
 * schedules a first-page fetch.
 */
final class OrderRefreshRunnable implements Runnable {
	final CGSOrderSubmitActivity activity;

	OrderRefreshRunnable(CGSOrderSubmitActivity activity) {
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
