package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Message;

/**
 * Blocks until both vipInfoLoaded and accountLoaded are true, then sends what=1 to updateHandler,
 * whose handleMessage rebuilds the screen.
 */
final class UiUpdateWaiter implements Runnable {

  UiUpdateWaiter(JYHMyWangCaiVIP jyhMyWangCaiVIP) {
    vip = jyhMyWangCaiVIP;
  }

  public final void run() {
    // Spin until both requests have reported back
    boolean waiting = true;
    while (waiting) if (vip.vipInfoLoaded && vip.accountLoaded) waiting = false;
    System.out.println("=========\u53D1\u9001\u6D88\u606F\u901A\u77E5UI\u66F4\u65B0=========");
    android.os.Message message = vip.updateHandler.obtainMessage();
    message.what = 1;
    vip.updateHandler.sendMessage(message);
  }

  final JYHMyWangCaiVIP vip;
}
