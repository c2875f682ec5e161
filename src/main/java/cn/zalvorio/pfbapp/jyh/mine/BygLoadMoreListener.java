/*
 * Moves to the next page on a load-more gesture. It resets refreshView's state first, then, unless
 * a load is running, increments pageNum and starts loading.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class BygLoadMoreListener implements OnLoadMoreListener2 {

  BygLoadMoreListener(JYHMyBYGMyYL jyhMyBYGMyYL) {
    activity = jyhMyBYGMyYL;
  }

  @Override
  public final void onLoadMore() {
    activity.refreshView.setRefreshState(false, false);
    if (!activity.loading) {
      activity.pageNum = 1 + activity.pageNum;
      activity.startLoading();
    }
  }

  final JYHMyBYGMyYL activity;
}
