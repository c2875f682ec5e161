/*
 * Runs after the load-more delay. It raises pageNum, requests that page, ends the pull states and
 * refreshes the list. The new rows arrive later through the callback.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class CgsOrderLoadMoreRunnable implements Runnable {
    final CgsOrderHandleFragment fragment;

    CgsOrderLoadMoreRunnable(CgsOrderHandleFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.pageNum = this.fragment.pageNum + 1;
        this.fragment.loadPage(String.valueOf(this.fragment.pageNum));
        CgsOrderHandleFragment.onLoad(this.fragment);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
