/*
 * Runs after OrderSuccessListFragment's load-more delay. It raises pageIndex, requests that page,
 * ends the pull states through finishLoading and refreshes the list; the rows come later through
 * SuccessOrderLoadCallback.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class SuccessOrderLoadMoreRunnable implements Runnable {
    final OrderSuccessListFragment fragment;

    SuccessOrderLoadMoreRunnable(OrderSuccessListFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.pageIndex = this.fragment.pageIndex + 1;
        this.fragment.requestPage(String.valueOf(this.fragment.pageIndex));
        OrderSuccessListFragment.finishLoading(this.fragment);

        this.fragment.adapter.notifyDataSetChanged();
    }
}
