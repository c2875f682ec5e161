/*
 * Runnable posted by PullRefreshListener that restarts the owner's list from page 1.
 */
package cn.zalvorio.pfbapp.cgs.friend;

final class PullRefreshTask
  implements Runnable
{
  PullRefreshTask(final PullRefreshListener refreshListener)
  {
    this.refreshListener = refreshListener; }

  @Override
  public final void run() {
    this.refreshListener.owner.refreshView.setRefreshState(false, true);
    if (!this.refreshListener.owner.refreshing) {
      // The reset to page 1 is skipped while a refresh is running, so a load already under way
      // keeps its page.
      this.refreshListener.owner.pageIndex = 1;
      this.refreshListener.owner.startRefresh();
    }
  }

  private final PullRefreshListener refreshListener;
}
