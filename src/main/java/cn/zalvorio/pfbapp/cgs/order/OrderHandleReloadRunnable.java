/*
 * Full reload for CGSOrderHandleActivity. It clears the shown orders, resets currentPage to 1,
 * requests page 1, ends the pull states, re-enables load-more and refreshes the list. The rows
 * come back later through the request's callback.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class OrderHandleReloadRunnable implements Runnable {
    final CGSOrderHandleActivity activity;

    OrderHandleReloadRunnable(CGSOrderHandleActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.adapter.orders.clear();
        this.activity.currentPage = 1;
        this.activity.loadPage(String.valueOf(this.activity.currentPage));

        CGSOrderHandleActivity.onLoad(this.activity);
        this.activity.listView.setPullLoadEnable(true);

        this.activity.adapter.notifyDataSetChanged();
    }
}
