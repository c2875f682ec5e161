/*
 * Pull-down callback for CGSOrderSuccessActivity. It posts a SuccessRefreshRunnable to the
 * pull-down view instead of reloading inline, and that runnable reaches the activity back through
 * this listener.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

/**
 * 下拉刷新回调
 */
final class SuccessPullDownListener implements OnRefreshListener2 {
    CGSOrderSuccessActivity activity;

    SuccessPullDownListener(CGSOrderSuccessActivity cgsOrderSuccessActivity) {
        activity = cgsOrderSuccessActivity;
    }

    @Override
    public void onRefresh() {
        // 当下拉刷新时，执行刷新任务
        activity.pullDownView.post(new SuccessRefreshRunnable(this));
    }
}
