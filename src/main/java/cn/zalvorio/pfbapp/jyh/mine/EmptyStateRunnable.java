package cn.zalvorio.pfbapp.jyh.mine;

final class EmptyStateRunnable implements Runnable {

  EmptyStateRunnable(JYHMyBYGMyYL jyhmybygmyyl) {
    activity = jyhmybygmyyl;
  }

  public final void run() {
    // 8 is View.GONE: the loading view is hidden before reloading.
    activity.loadingView.setLoadingVisibility(8);
    activity.loadData();
  }

  final JYHMyBYGMyYL activity;
}
