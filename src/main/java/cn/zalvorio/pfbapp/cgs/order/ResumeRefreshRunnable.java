/*
 * Posted from onResume. It shows the refreshing header and, when no fetch is already pending,
 * starts a reload from page 1 through scheduleFetch.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 页面恢复时触发的刷新任务
 */
final class ResumeRefreshRunnable implements Runnable {
    OrderSubmitFragment fragment;

    ResumeRefreshRunnable(OrderSubmitFragment orderSubmitFragment) {
        fragment = orderSubmitFragment;
    }

    public final void run() {
        fragment.pullDownView.updateState(false, true);
        if (!fragment.loading) {
            fragment.pageIndex = 1;
            fragment.scheduleFetch();
        }
    }
}
