/*
 * Reloads OrderSuccessListFragment from the start. It clears the shown orders, resets pageIndex to
 * 1 and requests page 1, then ends the pull states, re-enables load-more and refreshes the list.
 */
package cn.zalvorio.pfbapp.cgs.order;

final class SuccessOrderReloadRunnable implements Runnable {
    final OrderSuccessListFragment fragment;

    SuccessOrderReloadRunnable(OrderSuccessListFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.adapter.orders.clear();
        this.fragment.pageIndex = 1;
        this.fragment.requestPage(String.valueOf(this.fragment.pageIndex));
        OrderSuccessListFragment.finishLoading(this.fragment);
        this.fragment.listView.setPullLoadEnable(true);

        this.fragment.adapter.notifyDataSetChanged();
    }
}
