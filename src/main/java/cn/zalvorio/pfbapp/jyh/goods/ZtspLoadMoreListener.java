/*
 * Handles the list's load-more gesture. It resets the refresh state and, unless a load is pending,
 * advances page and schedules a delayed fetch.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class ZtspLoadMoreListener
  implements OnLoadMoreListener2
{
  final JYHZTSPGoodsActivity activity;

  ZtspLoadMoreListener(JYHZTSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onLoadMore()
  {
    this.activity.refreshView.setRefreshState(false, false);
    // The loading check stops a repeated gesture from skipping a page while the previous fetch is
    // pending.
    if (!this.activity.loading)
    {
      this.activity.page += 1;
      this.activity.scheduleLoad();
    }
  }
}
