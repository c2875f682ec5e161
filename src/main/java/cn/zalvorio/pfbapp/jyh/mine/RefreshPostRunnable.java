/*
 * Runs the refresh posted by BygRefreshListener. It resets refreshView's state and, unless a load
 * is in progress, goes back to page 1 and starts loading.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class RefreshPostRunnable implements Runnable {

  RefreshPostRunnable(BygRefreshListener bygRefreshListener) {
    owner = bygRefreshListener;
  }

  public final void run() {
    owner.activity.refreshView.setRefreshState(false, true);
    if (!owner.activity.loading) {
      owner.activity.pageNum = 1;
      owner.activity.startLoading();
    }
  }

  final BygRefreshListener owner;
}
