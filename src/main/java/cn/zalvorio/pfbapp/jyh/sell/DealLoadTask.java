/*
 * Runnable whose only job is to call the activity's loadData, so the load can be posted to run
 * later.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class DealLoadTask implements Runnable {
    final JYHOrderDealActivity activity;

    DealLoadTask(JYHOrderDealActivity dealActivity) {
        activity = dealActivity;
    }

    @Override
    public final void run() {
        activity.loadData();
    }
}
