/*
 * Posted by onResume after a pause. It updates the refresh state and, unless a load is pending,
 * reloads from page 1 through scheduleLoad.
 */
package cn.zalvorio.pfbapp.jyh.goods;

final class SjbkReloadTask
  implements Runnable
{
  final JYHSJBKGoodsActivity activity;

  SjbkReloadTask(JYHSJBKGoodsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.refreshView.setRefreshState(false, true);
    if (!this.activity.loading)
    {
      this.activity.page = 1;
      this.activity.scheduleLoad();
    }
  }
}
