/*
 * Runs a delayed load-more for DealOrdersFragment: it raises pageNum, requests that page, then
 * ends the list's loading state at once, before any reply arrives.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class DealLoadMoreTask implements Runnable
{
    final DealOrdersFragment fragment;
    
    DealLoadMoreTask(final DealOrdersFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        this.fragment.loadOrders(String.valueOf(++this.fragment.pageNum));
        DealOrdersFragment.stopLoading(this.fragment);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
