/*
 * Load-more callback for CGSOrderSuccessActivity. It first sets the pull-down view's state, then
 * advances pageIndex by one and schedules a fetch, but only while the loading flag is false.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

/**
 * 加载更多回调
 */
final class SuccessLoadMoreListener implements OnLoadMoreListener2 {
    CGSOrderSuccessActivity activity;

    SuccessLoadMoreListener(CGSOrderSuccessActivity cgsOrderSuccessActivity) {
        activity = cgsOrderSuccessActivity;
    }

    @Override
    public void onLoadMore() {

        // 启动加载
        activity.pullDownView.setRefreshState(false, false);

        // 执行下一页加载
        if (!activity.loading) {
            activity.pageIndex += 1;
            activity.scheduleFetch();

        }
    }
}
