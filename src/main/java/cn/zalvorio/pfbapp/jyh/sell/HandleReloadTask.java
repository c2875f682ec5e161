/*
 * Same steps as HandlePullRefreshTask, but holding the activity directly. It sets the refresh
 * state, then reloads from page 1 unless a load is already running.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class HandleReloadTask implements Runnable {
    final JYHOrderHandleActivity activity;

    HandleReloadTask(JYHOrderHandleActivity handleActivity) {
        activity = handleActivity;
    }

    @Override
    public final void run() {
        activity.refreshView.setRefreshState(false, true);
        if (!activity.loading) {
            activity.pageIndex = 1;
            activity.onLoadMore();
        }
    }
}
