/*
 * Reloads CGSOrderHandleActivity1 from page 1. It sets the refresh state, then resets pageNum and
 * calls onRefresh, unless the refreshing flag shows a load in progress.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class Handle1RefreshRunnable implements Runnable {
    final CGSOrderHandleActivity1 activity;

    Handle1RefreshRunnable(CGSOrderHandleActivity1 activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.refreshView.setRefreshState(false, true);
        if(!this.activity.refreshing) {
            this.activity.pageNum = 1;
            this.activity.onRefresh();
            return;
        }
    }
}
