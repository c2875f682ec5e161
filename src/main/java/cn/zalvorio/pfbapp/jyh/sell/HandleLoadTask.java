/*
 * Runnable whose only job is to call the activity's loadData, so the load can be posted to run
 * later.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class HandleLoadTask implements Runnable {
    final JYHOrderHandleActivity activity;

    HandleLoadTask(JYHOrderHandleActivity handleActivity) {
        activity = handleActivity;
    }

    @Override
    public final void run() {
        activity.loadData();
    }
}
