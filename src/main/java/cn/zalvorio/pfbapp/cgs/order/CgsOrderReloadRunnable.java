/*
 * Runs after the pull-to-refresh delay. It clears the shown orders, resets pageNum to 1, requests
 * the first page, ends the pull states and refreshes the list.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class CgsOrderReloadRunnable implements Runnable {
    final CgsOrderHandleFragment fragment;

    CgsOrderReloadRunnable(CgsOrderHandleFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.adapter.orders.clear();
        this.fragment.pageNum = 1;
        this.fragment.loadPage(String.valueOf(this.fragment.pageNum));
        CgsOrderHandleFragment.onLoad(this.fragment);
        // Load-more may have been switched off on the last page, so a reload turns it back on.
        this.fragment.listView.setPullLoadEnable(true);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
