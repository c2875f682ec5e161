/*
 * Hides the activity's footer view and then calls its finishLoadMore, in that order.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.view.View;

final class CxspDelayedLoadTask
  implements Runnable
{
  final JYHCXSPGoodsActivity activity;

  CxspDelayedLoadTask(JYHCXSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.footerView.setVisibility(View.GONE);
    this.activity.finishLoadMore();
  }
}
