/*
 * Reloads CopyOfCGSOrderHandleActivity from page 1. It sets the refresh state, then resets pageNum
 * and calls onRefresh, but only when no load is in progress.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class HandleRefreshRunnable implements Runnable {
    final CopyOfCGSOrderHandleActivity activity;

    HandleRefreshRunnable(CopyOfCGSOrderHandleActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.refreshView.setRefreshState(false, true);
        if(!this.activity.loading) {
            this.activity.pageNum = 1;
            this.activity.onRefresh();
            return;
        }
    }
}
