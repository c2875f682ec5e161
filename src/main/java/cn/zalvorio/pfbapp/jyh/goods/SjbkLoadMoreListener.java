/*
 * Handles the list's load-more gesture. It resets the refresh state and, unless a load is pending,
 * advances page and schedules a delayed fetch.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class SjbkLoadMoreListener
  implements OnLoadMoreListener2
{
  final JYHSJBKGoodsActivity activity;

  SjbkLoadMoreListener(JYHSJBKGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onLoadMore()
  {
    this.activity.refreshView.setRefreshState(false, false);
    // Skipping while loading stops a second gesture from moving page past the one being fetched.
    if (!this.activity.loading)
    {
      this.activity.page += 1;
      this.activity.scheduleLoad();
    }
  }
}
