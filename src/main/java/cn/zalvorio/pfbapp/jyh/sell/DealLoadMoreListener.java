/*
 * Handles load-more for the deal order list. It first calls setRefreshState(false, false) on the
 * refresh view. Then, unless a load is already running, it moves to the next page and fetches it.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class DealLoadMoreListener implements OnLoadMoreListener2 {
    final JYHOrderDealActivity activity;

    DealLoadMoreListener(JYHOrderDealActivity dealActivity) {
        activity = dealActivity;
    }

    @Override
    public final void onLoadMore() {
        activity.refreshView.setRefreshState(false, false);
        if (!activity.loading) {
            activity.pageIndex = activity.pageIndex + 1;
            activity.onLoadMore();
        }
    }
}
