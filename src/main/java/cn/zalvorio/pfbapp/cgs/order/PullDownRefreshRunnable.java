/*
 * Runs on the pull-down view's queue after a pull. It marks the view as refreshing, then, if no
 * fetch is pending, resets the fragment to page 1 and schedules a fetch.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 下拉刷新时触发的刷新任务
 */
final class PullDownRefreshRunnable implements Runnable {
    PullDownListener parent;

    PullDownRefreshRunnable(PullDownListener pullDownListener) {
        parent = pullDownListener;
    }

    public final void run() {
        parent.fragment.pullDownView.updateState(false, true);
        if (!parent.fragment.loading) {
            parent.fragment.pageIndex = 1;
            parent.fragment.scheduleFetch();
        }
    }
}
