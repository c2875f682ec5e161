/*
 * Pull-to-refresh callback for CommodityListFragment. It posts a CommodityRefreshTask to the
 * refresh view, so the reload runs from that view's message queue.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class CommodityRefreshListener implements OnRefreshListener2
{
  final CommodityListFragment fragment;

  CommodityRefreshListener(CommodityListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh()
  {
    this.fragment.refreshView.post(new CommodityRefreshTask(this));
  }
}
