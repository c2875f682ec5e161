/*
 * Restarts the order list. It clears the adapter's orders, resets pageNum to 1 and requests that
 * page, then calls onLoadFinished. It also turns pull-to-load back on, in case the last-page check
 * turned it off, and refreshes the adapter.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class RefreshOrderListTask implements Runnable {
    final SellSuccessFragment sellFragment;

    RefreshOrderListTask(SellSuccessFragment fragment) {
        sellFragment = fragment;
    }

    @Override
    public final void run() {
        sellFragment.orderAdapter.orders.clear();
        sellFragment.pageNum = 1;
        sellFragment.loadPage(String.valueOf(sellFragment.pageNum));
        SellSuccessFragment.onLoadFinished(sellFragment);
        sellFragment.listView.setPullLoadEnable(true);
        sellFragment.orderAdapter.notifyDataSetChanged();
    }
}
