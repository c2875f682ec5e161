package cn.zalvorio.pfbapp.cgs.order;

final class OrderStatusRunnable implements Runnable {
	final CGSOrderSubmitActivity activity;

	OrderStatusRunnable(CGSOrderSubmitActivity activity) {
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
