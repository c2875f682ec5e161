/*
 * Delayed task that calls fetchOrders on the CGSOrderSubmitActivity passed to its constructor.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 加载任务
 */
final class SubmitFetchRunnable implements Runnable {
    CGSOrderSubmitActivity activity;

    SubmitFetchRunnable(CGSOrderSubmitActivity orderSubmitActivity) {
        activity = orderSubmitActivity;
    }

    public final void run() {
        activity.fetchOrders();
    }
}
