/*
 * Responds to a load-more gesture by resetting the refresh view's state. Unless the activity is
 * already loading, it then advances currentPage and calls beginLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class CxspLoadMoreListener
  implements OnLoadMoreListener2
{
  final JYHCXSPGoodsActivity activity;

  CxspLoadMoreListener(JYHCXSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onLoadMore()
  {
    this.activity.refreshView.setRefreshState(false, false);
    // Checking the flag stops a second gesture from skipping a page while a load is still running.
    if (!this.activity.loading)
    {
      this.activity.currentPage += 1;
      this.activity.beginLoadMore();
    }
  }
}
