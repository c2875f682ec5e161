/*
 * Does the same restart as CxspRefreshTask but holds the activity directly. It updates the refresh
 * state and, unless loading, resets currentPage to 1 and calls beginLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.goods;

final class CxspReloadTask
  implements Runnable
{
  final JYHCXSPGoodsActivity activity;

  CxspReloadTask(JYHCXSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.refreshView.setRefreshState(false, true);
    if (!this.activity.loading)
    {
      this.activity.currentPage = 1;
      this.activity.beginLoadMore();
    }
  }
}
