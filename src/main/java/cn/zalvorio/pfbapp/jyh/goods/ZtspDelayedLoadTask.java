/*
 * Runs after the footer's delayed refresh. It hides the loading footer, then reloads the current
 * page into the list.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.view.View;

final class ZtspDelayedLoadTask
  implements Runnable
{
  final JYHZTSPGoodsActivity activity;

  ZtspDelayedLoadTask(JYHZTSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.loadingIndicator.setVisibility(View.GONE);
    this.activity.refreshList();
  }
}
