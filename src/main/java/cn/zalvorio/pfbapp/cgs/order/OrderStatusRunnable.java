package cn.zalvorio.pfbapp.cgs.order;

/**
 * Resets the list view's state and, when loading is false, restarts paging at page 1 through
 * scheduleFetch.
 */
final class OrderStatusRunnable implements Runnable {
	final CGSOrderSubmitActivity activity;

	OrderStatusRunnable(CGSOrderSubmitActivity activity) {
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
