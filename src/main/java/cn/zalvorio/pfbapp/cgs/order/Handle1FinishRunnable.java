/*
 * When run, makes CGSOrderHandleActivity1 load its orders again.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class Handle1FinishRunnable implements Runnable {
    final CGSOrderHandleActivity1 activity;

    Handle1FinishRunnable(CGSOrderHandleActivity1 activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.loadOrders();
    }
}
