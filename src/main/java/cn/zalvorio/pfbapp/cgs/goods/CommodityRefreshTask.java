/*
 * Runnable posted by CommodityRefreshListener. It updates the refresh state and, when no load is
 * running, restarts at page 1 through onPullRefresh; otherwise the pull is ignored.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class CommodityRefreshTask implements Runnable
{
  final CommodityRefreshListener listener;

  CommodityRefreshTask(CommodityRefreshListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    this.listener.fragment.refreshView.setRefreshState(false, true);
    if (!this.listener.fragment.loading)
    {
      this.listener.fragment.pageNum = 1;
      this.listener.fragment.onPullRefresh();
    }
  }
}
