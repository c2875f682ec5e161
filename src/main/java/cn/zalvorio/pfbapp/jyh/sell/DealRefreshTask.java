/*
 * Runs a delayed pull-to-refresh for DealOrdersFragment. It empties the rows, restarts at page 1,
 * requests that page and ends the list's loading state. It also reopens pull-to-load, which the
 * last page may have closed.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class DealRefreshTask implements Runnable
{
    final DealOrdersFragment fragment;
    
    DealRefreshTask(final DealOrdersFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        this.fragment.adapter.items.clear();
        this.fragment.pageNum = 1;
        this.fragment.loadOrders(String.valueOf(this.fragment.pageNum));
        DealOrdersFragment.stopLoading(this.fragment);
        this.fragment.listView.setPullLoadEnable(true);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
