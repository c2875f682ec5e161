/*
 * Runs a pull refresh for the activity reached through the listener. It calls
 * setRefreshState(false, true), then, unless a load is running, reloads from page 1 through
 * onLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class SellPullRefreshTask implements Runnable {
    final OrderDealRefreshListener listener;

    SellPullRefreshTask(OrderDealRefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public final void run() {
        listener.activity.refreshView.setRefreshState(false, true);
        if (!listener.activity.loading) {
            listener.activity.pageIndex = 1;
            listener.activity.onLoadMore();
        }
    }
}
