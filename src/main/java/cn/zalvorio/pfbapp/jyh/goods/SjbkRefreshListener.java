/*
 * Handles the pull-down refresh gesture by posting a SjbkRefreshTask to the refresh view, so the
 * restart runs later on its queue.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class SjbkRefreshListener
  implements OnRefreshListener2
{
  final JYHSJBKGoodsActivity activity;

  SjbkRefreshListener(JYHSJBKGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh()
  {
    this.activity.refreshView.post(new SjbkRefreshTask(this));
  }
}
