/*
 * Handles load-more on JYHSellSuccessActivity's refresh view. It first resets the view's refresh
 * state. Then, unless a load is already running, it moves pageIndex to the next page and asks the
 * activity to load it.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class SuccessLoadMoreListener implements OnLoadMoreListener2
{
    final JYHSellSuccessActivity activity;
    
    SuccessLoadMoreListener(final JYHSellSuccessActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onLoadMore() {
        this.activity.refreshView.setRefreshState(false, false);
        if (!this.activity.loading) {
            this.activity.pageIndex++;
            this.activity.onLoadMore();
        }
    }
}
