/*
 * Callback that requests the next page of the CopyOfCGSJyhAddJYHActivity list.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class LoadMoreListener
  implements OnLoadMoreListener2
{
  LoadMoreListener(final CopyOfCGSJyhAddJYHActivity jyhAddJyh)
  {
    this.owner = jyhAddJyh;
  }

  @Override
  public final void onLoadMore() {
    this.owner.refreshView.setRefreshState(false, false);
    // While a refresh is running, the page index stays unchanged, so repeated triggers do not skip
    // pages.
    if (!this.owner.refreshing) {
      this.owner.pageIndex++;
      this.owner.startRefresh();
    }
  }

  private final CopyOfCGSJyhAddJYHActivity owner;
}
