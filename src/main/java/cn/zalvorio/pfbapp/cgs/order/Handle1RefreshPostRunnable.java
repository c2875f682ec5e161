/*
 * Posted refresh step for CGSOrderHandleActivity1. It sets the refresh view's state, then resets
 * pageNum to 1 and calls onRefresh, unless a load is already running.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class Handle1RefreshPostRunnable implements Runnable {
    final Handle1RefreshListener listener;

    Handle1RefreshPostRunnable(Handle1RefreshListener listener) {
        this.listener = listener;
    }

    public final void run() {
        this.listener.activity.refreshView.setRefreshState(false, true);
        if(!this.listener.activity.refreshing) {
            this.listener.activity.pageNum = 1;
            this.listener.activity.onRefresh();
            return;
        }
    }
}
