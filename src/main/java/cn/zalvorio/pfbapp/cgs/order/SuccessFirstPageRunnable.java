/*
 * Restarts CGSOrderSuccessActivity at page 1. It sets the pull-down view's refresh state, and if
 * the activity has no load pending it resets pageIndex and schedules a fetch.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 第一页刷新任务
 */
final class SuccessFirstPageRunnable implements Runnable {
    CGSOrderSuccessActivity activity;

    SuccessFirstPageRunnable(CGSOrderSuccessActivity cgsOrderSuccessActivity) {
        activity = cgsOrderSuccessActivity;
    }

    public final void run() {
        activity.pullDownView.setRefreshState(false, true);
        if (!activity.loading) {
            activity.pageIndex = 1;
            activity.scheduleFetch();
        }
    }
}
