package cn.zalvorio.pfbapp.jyh.mine;

final class EmptyStateRunnable implements Runnable {

  EmptyStateRunnable(JYHMyBYGMyYL jyhmybygmyyl) {
    activity = jyhmybygmyyl;
  }

  public final void run() {
    // 8 is View.GONE: the loading view is hidden before reloading.
    activity.loadingView.setVisibility(8);
    activity.onLoadComplete();
  }

  final JYHMyBYGMyYL activity;
}
