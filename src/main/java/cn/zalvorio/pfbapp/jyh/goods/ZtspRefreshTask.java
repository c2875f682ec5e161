/*
 * Updates the refresh view's state, then, unless a load is pending, resets page to 1 and schedules
 * a delayed fetch through scheduleLoad.
 */
package cn.zalvorio.pfbapp.jyh.goods;

final class ZtspRefreshTask
  implements Runnable
{
  final ZtspRefreshListener listener;

  ZtspRefreshTask(ZtspRefreshListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    this.listener.activity.refreshView.setRefreshState(false, true);
    if (!this.listener.activity.loading)
    {
      this.listener.activity.page = 1;
      this.listener.activity.scheduleLoad();
    }
  }
}
