/*
 * Pull-down callback for the cart fragment. Instead of reloading directly, it posts a
 * PullDownRefreshRunnable to the pull-down view, and that runnable restarts from page 1.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnPullDownListener;

/**
 * 下拉刷新动作回调
 */
final class PullDownListener implements OnPullDownListener {
    OrderSubmitFragment fragment;

    PullDownListener(OrderSubmitFragment orderSubmitFragment) {
        fragment = orderSubmitFragment;
    }

    public final void onRefresh() {
        // 当下拉刷新时，执行刷新任务
        fragment.pullDownView.post(new PullDownRefreshRunnable(this));
    }
}
