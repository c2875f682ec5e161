/*
 * Load-more callback for CGSOrderSubmitActivity. It updates the list view's state, then, only if
 * the activity is not already loading, moves to the next page and schedules a fetch.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener;

/**
 * 订单确认页面加载更多回调
 */
final class SubmitLoadMoreListener implements OnLoadMoreListener {
    CGSOrderSubmitActivity activity;

    SubmitLoadMoreListener(CGSOrderSubmitActivity orderSubmitActivity) {
        activity = orderSubmitActivity;
    }

    public final void onLoadMore() {

        // 启动加载
        activity.listView.updateState(false, false);
        // 执行下一页加载
        if (!activity.loading) {
            activity.pageIndex++;
            activity.scheduleFetch();
        }
    }
}
