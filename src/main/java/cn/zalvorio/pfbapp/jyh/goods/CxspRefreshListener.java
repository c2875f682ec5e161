/*
 * Handles a pull-down refresh by posting a CxspRefreshTask to the refresh view, so the restart
 * runs later on its message queue.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class CxspRefreshListener
  implements OnRefreshListener2
{
  final JYHCXSPGoodsActivity activity;

  CxspRefreshListener(JYHCXSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh()
  {
    this.activity.refreshView.post(new CxspRefreshTask(this));
  }
}
