/*
 * Loads the next page: it increments pageNum, requests that page, calls onLoadFinished and
 * refreshes the adapter. If the request fails, OrderListCallback steps pageNum back.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class LoadMoreOrderListTask implements Runnable {
    final SellSuccessFragment sellFragment;

    LoadMoreOrderListTask(SellSuccessFragment fragment) {
        sellFragment = fragment;
    }

    @Override
    public final void run() {
        sellFragment.pageNum = sellFragment.pageNum + 1;
        sellFragment.loadPage(String.valueOf(sellFragment.pageNum));
        SellSuccessFragment.onLoadFinished(sellFragment);
        sellFragment.orderAdapter.notifyDataSetChanged();
    }
}
