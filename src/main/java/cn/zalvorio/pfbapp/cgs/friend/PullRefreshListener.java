/*
 * Pull-to-refresh callback that defers the reload by posting a PullRefreshTask to the owner's
 * refreshView, so the reload runs later on the UI thread.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class PullRefreshListener
  implements OnRefreshListener2
{
  PullRefreshListener(final CopyOfCGSJyhAddJYHActivity jyhAddJyh)
  {
    this.owner = jyhAddJyh; }

  @Override
  public final void onRefresh() {
    this.owner.refreshView.post(new PullRefreshTask(this));
  }

  final CopyOfCGSJyhAddJYHActivity owner;
}
