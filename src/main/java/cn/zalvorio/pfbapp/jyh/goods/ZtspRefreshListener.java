/*
 * Handles the pull-down refresh gesture by posting a ZtspRefreshTask to the refresh view, so the
 * restart runs later on its queue.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class ZtspRefreshListener
  implements OnRefreshListener2
{
  final JYHZTSPGoodsActivity activity;

  ZtspRefreshListener(JYHZTSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh()
  {
    this.activity.refreshView.post(new ZtspRefreshTask(this));
  }
}
