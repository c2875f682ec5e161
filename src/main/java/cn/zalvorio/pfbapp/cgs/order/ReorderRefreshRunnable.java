/*
 * Posted after a successful cancel. It puts the pull-down view into its refreshing state and,
 * unless a fetch is pending, reloads the cart from page 1 through scheduleFetch.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 取消订单成功后触发的刷新动作
 */
final class ReorderRefreshRunnable implements Runnable {
    OrderSubmitFragment fragment;

    ReorderRefreshRunnable(OrderSubmitFragment orderSubmitFragment) {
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
