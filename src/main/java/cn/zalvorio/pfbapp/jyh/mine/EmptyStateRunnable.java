/*
 * Runnable that hides loadingView and then calls onLoadComplete on the JYHMyBYGMyYL activity, so
 * it can be posted and run later.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

final class EmptyStateRunnable implements Runnable {

  EmptyStateRunnable(JYHMyBYGMyYL jyhMyBYGMyYL) {
    activity = jyhMyBYGMyYL;
  }

  public final void run() {
    // The loading view is hidden before reloading.
    activity.loadingView.setVisibility(View.GONE);
    activity.onLoadComplete();
  }

  final JYHMyBYGMyYL activity;
}
