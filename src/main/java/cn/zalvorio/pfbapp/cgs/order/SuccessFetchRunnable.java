/*
 * Task that, when run, calls fetchOrders on the CGSOrderSuccessActivity given at construction.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 加载订单任务
 */
final class SuccessFetchRunnable implements Runnable {
    CGSOrderSuccessActivity activity;

    SuccessFetchRunnable(CGSOrderSuccessActivity cgsOrderSuccessActivity) {
        activity = cgsOrderSuccessActivity;
    }

    public final void run() {
        activity.fetchOrders();
    }
}
