/*
 * Load-more listener for CGSOrderHandleActivity1. It resets the refresh view's state, and unless
 * the refreshing flag is set it raises pageNum and calls onRefresh to fetch that page.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class Handle1LoadMoreListener implements OnLoadMoreListener2 {
    final CGSOrderHandleActivity1 activity;

    Handle1LoadMoreListener(CGSOrderHandleActivity1 activity) {
        this.activity = activity;
    }

    public final void onLoadMore() {
        this.activity.refreshView.setRefreshState(false, false);
        // pageNum is left alone while a load runs, so no page is skipped.
        if(!this.activity.refreshing) {
            this.activity.pageNum = this.activity.pageNum + 1;
            this.activity.onRefresh();
            return;
        }
    }
}
