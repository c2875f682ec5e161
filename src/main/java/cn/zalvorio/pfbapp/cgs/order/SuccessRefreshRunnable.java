/*
 * Runs after a pull-down on CGSOrderSuccessActivity. It reaches the activity through the listener
 * that posted it, sets the refreshing state, and reloads page 1 unless loading is set.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 下拉刷新时触发的刷新动作
 */
final class SuccessRefreshRunnable implements Runnable {
    SuccessPullDownListener parent;

    SuccessRefreshRunnable(SuccessPullDownListener successPullDownListener) {
        parent = successPullDownListener;
    }

    public final void run() {
        parent.activity.pullDownView.setRefreshState(false, true);
        if (!parent.activity.loading) {
            parent.activity.pageIndex = 1;
            parent.activity.scheduleFetch();
        }
    }
}
