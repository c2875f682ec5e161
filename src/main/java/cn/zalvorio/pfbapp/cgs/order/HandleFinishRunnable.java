/*
 * When run, makes CopyOfCGSOrderHandleActivity load its orders again.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class HandleFinishRunnable implements Runnable {
    final CopyOfCGSOrderHandleActivity activity;

    HandleFinishRunnable(CopyOfCGSOrderHandleActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.loadOrders();
    }
}
