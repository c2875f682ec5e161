/*
 * Runs a delayed load-more for HandleOrdersFragment: it raises pageNum, requests that page, then
 * ends the list's loading state at once, without waiting for the reply.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class HandleLoadMoreTask implements Runnable
{
    final HandleOrdersFragment fragment;
    
    HandleLoadMoreTask(final HandleOrdersFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        this.fragment.loadOrders(String.valueOf(++this.fragment.pageNum));
        HandleOrdersFragment.stopLoading(this.fragment);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
