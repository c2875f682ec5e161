/*
 * Handles the what=1 message that UiUpdateWaiter sends once both loads have finished, rebuilding
 * the VIP screen with VIP1 selected. Every message, whatever its what, prints bonusAvailable.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Handler;
import android.os.Message;

import cn.zalvorio.pfbapp.R;

final class UpdateHandler extends Handler {

  UpdateHandler(JYHMyWangCaiVIP jyhMyWangCaiVIP) {
    super();
    vip = jyhMyWangCaiVIP;
  }

  public final void handleMessage(Message message) {
    super.handleMessage(message);
    if (message.what == 1) {
      System.out.println("=========\u6536\u5230\u6D88\u606F=========");
      JYHMyWangCaiVIP.initConfirmDialog(vip);
      JYHMyWangCaiVIP.showVipInfo(vip);
      vip.vipLevel = "VIP1";
      JYHMyWangCaiVIP.resetLevelPrice(vip);
      vip.resetLevelImages();
      vip.recalculate();
      vip.vip1Image.setImageResource(R.drawable.switch_on);
    }
    System.out.println((new StringBuilder()).append("=====\u7EA2\u5305=====").append(vip.bonusAvailable).toString());
  }

  final JYHMyWangCaiVIP vip;
}
