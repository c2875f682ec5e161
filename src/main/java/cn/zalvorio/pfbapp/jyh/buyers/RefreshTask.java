/*
 * Restarts the buyer list from page 1. It clears the items and resets pageNum before loadPage, and
 * re-enables pull-to-load because PageLoadCallback turns it off on the last page.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

final class RefreshTask implements Runnable
{
    final JyhBuyersAdd buyersAdd;

    RefreshTask(JyhBuyersAdd jyhBuyersAdd)
    {
        super();
        buyersAdd = jyhBuyersAdd;
    }

    @Override
    public final void run()
    {
        buyersAdd.adapter.items.clear();
        buyersAdd.pageNum = 1;
        buyersAdd.loadPage(String.valueOf(buyersAdd.pageNum));

        buyersAdd.onLoad();
        buyersAdd.listView.setPullLoadEnable(true);
        buyersAdd.adapter.notifyDataSetChanged();
    }
}
