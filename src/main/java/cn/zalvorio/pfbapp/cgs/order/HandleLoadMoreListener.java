/*
 * Load-more listener for CopyOfCGSOrderHandleActivity. It resets the refresh view's state, and
 * only when the loading flag is clear raises pageNum and calls onRefresh to fetch the next page.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class HandleLoadMoreListener implements OnLoadMoreListener2 {
    final CopyOfCGSOrderHandleActivity activity;

    HandleLoadMoreListener(CopyOfCGSOrderHandleActivity activity) {
        this.activity = activity;
    }

    public final void onLoadMore() {
        this.activity.refreshView.setRefreshState(false, false);
        if(!this.activity.loading) {
            this.activity.pageNum = this.activity.pageNum + 1;
            this.activity.onRefresh();
            return;
        }
    }
}
