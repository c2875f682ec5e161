/*
 * Runnable that only calls loadData on the owning activity, so a reload can be posted or scheduled
 * as a task.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class BygRefreshRunnable implements Runnable {
    final JYHMyBYG_ZYL_Activity activity;
    BygRefreshRunnable(JYHMyBYG_ZYL_Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        activity.loadData();
    }
}
