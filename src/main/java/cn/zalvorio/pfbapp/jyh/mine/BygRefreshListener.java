/*
 * On pull-to-refresh, posts a RefreshPostRunnable to refreshView, so the reset to page 1 runs
 * later from that view's queue.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class BygRefreshListener implements OnRefreshListener2 {

  BygRefreshListener(JYHMyBYGMyYL jyhMyBYGMyYL) {
    activity = jyhMyBYGMyYL;
  }

  @Override
  public final void onRefresh() {
    activity.refreshView.post(new RefreshPostRunnable(this));
  }

  final JYHMyBYGMyYL activity;
}
