package cn.zalvorio.pfbapp.jyh.mine;

final class DataLoadRunnable implements Runnable {

  DataLoadRunnable(JYHMyBYGMyYL jyhMyBYGMyYL) {
    activity = jyhMyBYGMyYL;
  }

  /**
   * Only calls onLoadComplete, so loading can be handed to anything that takes a Runnable.
   */
  public final void run() {
    activity.onLoadComplete();
  }

  final JYHMyBYGMyYL activity;
}
