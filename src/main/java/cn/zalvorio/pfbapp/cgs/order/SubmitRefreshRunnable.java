/*
 * Posted after orders are submitted. It shows the refreshing state on the pull-down view and, if
 * no fetch is pending, restarts loading from page 1.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 订单提交成功后触发的刷新动作
 */
final class SubmitRefreshRunnable implements Runnable {
    OrderSubmitFragment fragment;

    SubmitRefreshRunnable(OrderSubmitFragment orderSubmitFragment) {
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
