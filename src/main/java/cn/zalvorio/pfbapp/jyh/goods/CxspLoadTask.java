/*
 * A Runnable whose only step is the activity's finishLoadMore call.
 */
package cn.zalvorio.pfbapp.jyh.goods;

final class CxspLoadTask
  implements Runnable
{
  final JYHCXSPGoodsActivity activity;

  CxspLoadTask(JYHCXSPGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.finishLoadMore();
  }
}
