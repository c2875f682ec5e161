/*
 * Loads the next buyer page. pageNum is raised before the request, and PageLoadCallback steps it
 * back if the request fails, so a failed page is asked for again on the next load.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

final class LoadMoreTask implements Runnable {

    final JyhBuyersAdd buyersAdd;

    LoadMoreTask(JyhBuyersAdd jyhBuyersAdd)
    {
        super();
        buyersAdd = jyhBuyersAdd;
    }

    @Override
    public final void run()
    {
        buyersAdd.pageNum = buyersAdd.pageNum + 1;
        buyersAdd.loadPage(String.valueOf(buyersAdd.pageNum));
        buyersAdd.onLoad();
        buyersAdd.adapter.notifyDataSetChanged();
    }
}
