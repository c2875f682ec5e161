package cn.zalvorio.pfbapp.cgs.order;

final class OrderRefreshRunnable implements Runnable {
	final CGSOrderSubmitActivity activity;

	OrderRefreshRunnable(CGSOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.listView.onRefreshComplete(false, true);
		if (!activity.loading) {
			activity.page = 1;
			activity.loadOrders();
		}
	}
}
