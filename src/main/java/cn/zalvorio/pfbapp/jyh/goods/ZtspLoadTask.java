/*
 * Delayed callback from scheduleLoad that loads the current page and clears the loading flag.
 */
package cn.zalvorio.pfbapp.jyh.goods;

final class ZtspLoadTask
  implements Runnable
{
  final JYHZTSPGoodsActivity activity;

  ZtspLoadTask(JYHZTSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.refreshList();
  }
}
