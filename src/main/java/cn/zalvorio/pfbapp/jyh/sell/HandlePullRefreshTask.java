/*
 * Runs a pull refresh. It calls setRefreshState(false, true) on the refresh view, then, unless a
 * load is running, goes back to page 1 and fetches it through onLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class HandlePullRefreshTask implements Runnable {
    final HandlePullRefreshListener listener;

    HandlePullRefreshTask(HandlePullRefreshListener refreshListener) {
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
