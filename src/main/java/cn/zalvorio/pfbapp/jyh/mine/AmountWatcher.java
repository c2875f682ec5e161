package cn.zalvorio.pfbapp.jyh.mine;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * Recomputes how the amount entered in the field is paid each time the text changes. The red
 * packet is used first, then available virtual coins. Whatever is still unpaid is shown as coins
 * left to pay.
 */
final class AmountWatcher implements TextWatcher {

  AmountWatcher(JYHMyWangCaiVIP jyhMyWangCaiVIP) {
    vip = jyhMyWangCaiVIP;
  }

  public final void afterTextChanged(Editable editable) {
    String text = editable.toString();
    // Empty input resets the coin deduction and the remaining coins to zero. bonusUsed and
    // its view keep their last values.
    if (StringUtils.isEmpty(text)) {
      vip.rechargeNeeded = 0;
      vip.rechargeView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.rechargeNeeded).append("\u4e2a\u8d22\u795e\u5e01").toString());
      vip.virtualUsed = 0;
      vip.virtualDeductView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.virtualAvailable).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualUsed).append("\u4e2a").toString());
    } else {
      // The field takes at most three digits (its layout), so the text is always a plain int.
      int amount = Integer.parseInt(text);
      // Example: levelPrice 30, amount 3 and deduction 20 give totalPrice 70.
      vip.totalPrice = vip.levelPrice * amount - vip.deduction;
      System.out.println((new StringBuilder()).append("=======\u660e\u7ec6======\u603b\u5171\u652f\u4ed8").append(amount * vip.levelPrice).append(",\u5269\u4f59\u4ef7\u503c").append(vip.deduction).append("\u4f7f\u7528\u7ea2\u5305:").append(vip.bonusAvailable).append("\u8d22\u795e\u5e01\u6709").append(vip.virtualAvailable).toString());
      if (vip.totalPrice > 0) {
        // Amount left after the red packet. With totalPrice 70 and bonusAvailable 25, leftAfterBonus is 45.
        int leftAfterBonus = vip.totalPrice - vip.bonusAvailable;
        System.out.println((new StringBuilder()).append("=======\u4f7f\u7528\u7ea2\u5305\u652f\u4ed8\u4e4b\u540e\u8fd8\u5269\u591a\u5c11======").append(leftAfterBonus).toString());
        // The red packet covers everything, so only totalPrice is taken from it and no coins are
        // used.
        if (leftAfterBonus <= 0) {
          vip.bonusUsed = vip.totalPrice;
          vip.virtualUsed = 0;
          vip.rechargeNeeded = 0;
          vip.rechargeView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.rechargeNeeded).append("\u4e2a\u8d22\u795e\u5e01").toString());
          vip.virtualDeductView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.virtualAvailable).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualUsed).append("\u4e2a").toString());
        } else {
          vip.bonusUsed = vip.bonusAvailable;
          // Amount left after all available coins. With leftAfterBonus 45 and virtualAvailable 50, leftAfterVirtual is -5, so
          // only 45 coins are deducted.
          int leftAfterVirtual = leftAfterBonus - vip.virtualAvailable;
          System.out.println((new StringBuilder()).append("=======\u4f7f\u7528\u8d22\u795e\u5e01\u652f\u4ed8\u4e4b\u540e\u8fd8\u5269\u591a\u5c11==j====").append(leftAfterVirtual).toString());
          // leftAfterVirtual equal to 0 takes the else branch. That branch gives the same outcome: all coins are
          // used and 0 remains.
          if (leftAfterVirtual < 0) {
            vip.virtualUsed = leftAfterBonus;
            vip.rechargeNeeded = 0;
            vip.rechargeView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.rechargeNeeded).append("\u4e2a\u8d22\u795e\u5e01").toString());
            vip.virtualDeductView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.virtualAvailable).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualUsed).append("\u4e2a").toString());
          } else {
            vip.virtualUsed = vip.virtualAvailable;
            vip.rechargeNeeded = leftAfterVirtual;
            vip.rechargeView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.rechargeNeeded).append("\u4e2a\u8d22\u795e\u5e01").toString());
            vip.virtualDeductView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.virtualAvailable).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualUsed).append("\u4e2a").toString());
          }
        }
      } else {
        // The wallet balance covers the whole price, so nothing is deducted.
        vip.bonusUsed = 0;
        vip.virtualUsed = 0;
        vip.bonusUsed = 0;
        vip.rechargeNeeded = 0;
        vip.rechargeView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.rechargeNeeded).append("\u4e2a\u8d22\u795e\u5e01").toString());
        vip.virtualDeductView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.virtualAvailable).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualUsed).append("\u4e2a").toString());
      }
      // The red packet text is refreshed on every non-empty input.
      vip.bonusDeductView.setText((new StringBuilder()).append("\u4f7f\u7528\u7ea2\u5305\u62b5\u6263").append(vip.bonusUsed).append("\u5143").toString());
    }
  }

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  final JYHMyWangCaiVIP vip;
}
