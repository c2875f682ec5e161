/*
 * Restarts the list at page 1. It updates the refresh view's state and, unless the activity is
 * already loading, sets currentPage to 1 and calls beginLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.goods;

final class CxspRefreshTask
  implements Runnable
{
  final CxspRefreshListener listener;

  CxspRefreshTask(CxspRefreshListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    this.listener.activity.refreshView.setRefreshState(false, true);
    if (!this.listener.activity.loading)
    {
      this.listener.activity.currentPage = 1;
      this.listener.activity.beginLoadMore();
    }
  }
}
