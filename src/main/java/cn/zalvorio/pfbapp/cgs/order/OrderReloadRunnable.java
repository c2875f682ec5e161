package cn.zalvorio.pfbapp.cgs.order;

final class OrderReloadRunnable implements Runnable {
	final CGSOrderSubmitActivity activity;

	OrderReloadRunnable(CGSOrderSubmitActivity activity) {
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
