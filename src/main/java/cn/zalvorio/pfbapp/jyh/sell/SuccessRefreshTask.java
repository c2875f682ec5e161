/*
 * Reloads JYHSellSuccessActivity from page 1 after a refresh pull, reaching the activity through
 * its listener. While a load is running, it only resets the refresh state and leaves pageIndex
 * alone.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class SuccessRefreshTask implements Runnable
{
    final SuccessRefreshListener listener;
    
    SuccessRefreshTask(final SuccessRefreshListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.activity.refreshView.setRefreshState(false, true);
        if (!this.listener.activity.loading) {
            this.listener.activity.pageIndex = 1;
            this.listener.activity.onLoadMore();
        }
    }
}
