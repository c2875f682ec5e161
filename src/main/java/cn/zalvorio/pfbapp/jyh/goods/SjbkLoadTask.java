/*
 * Delayed callback from scheduleLoad that fetches the current page and clears the loading flag.
 */
package cn.zalvorio.pfbapp.jyh.goods;

final class SjbkLoadTask
  implements Runnable
{
  final JYHSJBKGoodsActivity activity;

  SjbkLoadTask(JYHSJBKGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.refreshList();
  }
}
