/*
 * Posted refresh step for CopyOfCGSOrderHandleActivity. It sets the refresh view's state, then
 * resets pageNum to 1 and calls onRefresh, unless the loading flag is set.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class HandleRefreshPostRunnable implements Runnable {
    final HandleRefreshListener listener;

    HandleRefreshPostRunnable(HandleRefreshListener listener) {
        this.listener = listener;
    }

    public final void run() {
        this.listener.activity.refreshView.setRefreshState(false, true);
        if(!this.listener.activity.loading) {
            this.listener.activity.pageNum = 1;
            this.listener.activity.onRefresh();
            return;
        }
    }
}
