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

  AmountWatcher(JYHMyWangCaiVIP jyhmywangcaivip) {
    vip = jyhmywangcaivip;
  }

  public final void afterTextChanged(Editable editable) {
    String s = editable.toString();
    // Empty input resets the coin deduction and the remaining coins to zero. bonusDeduction and
    // its view keep their last values.
    if (StringUtils.isEmpty(s)) {
      vip.remainingCoins = 0;
      vip.remainingCoinView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.remainingCoins).append("\u4e2a\u8d22\u795e\u5e01").toString());
      vip.virtualDeduction = 0;
      vip.virtualAvailableView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.availableVirtual).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualDeduction).append("\u4e2a").toString());
    } else {
      // Text that is not a plain int, or is outside the int range, throws NumberFormatException
      // out of this callback.
      int i = Integer.parseInt(s);
      // Example: pricePerMonth 30, amount 3 and walletBalance 20 give amountDue 70.
      vip.amountDue = vip.pricePerMonth * i - vip.walletBalance;
      System.out.println((new StringBuilder()).append("=======\u660e\u7ec6======\u603b\u5171\u652f\u4ed8").append(i * vip.pricePerMonth).append(",\u5269\u4f59\u4ef7\u503c").append(vip.walletBalance).append("\u4f7f\u7528\u7ea2\u5305:").append(vip.redPacketMax).append("\u8d22\u795e\u5e01\u6709").append(vip.availableVirtual).toString());
      if (vip.amountDue > 0) {
        // Amount left after the red packet. With amountDue 70 and redPacketMax 25, j is 45.
        int j = vip.amountDue - vip.redPacketMax;
        System.out.println((new StringBuilder()).append("=======\u4f7f\u7528\u7ea2\u5305\u652f\u4ed8\u4e4b\u540e\u8fd8\u5269\u591a\u5c11======").append(j).toString());
        // The red packet covers everything, so only amountDue is taken from it and no coins are
        // used.
        if (j <= 0) {
          vip.bonusDeduction = vip.amountDue;
          vip.virtualDeduction = 0;
          vip.remainingCoins = 0;
          vip.remainingCoinView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.remainingCoins).append("\u4e2a\u8d22\u795e\u5e01").toString());
          vip.virtualAvailableView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.availableVirtual).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualDeduction).append("\u4e2a").toString());
        } else {
          vip.bonusDeduction = vip.redPacketMax;
          // Amount left after all available coins. With j 45 and availableVirtual 50, k is -5, so
          // only 45 coins are deducted.
          int k = j - vip.availableVirtual;
          System.out.println((new StringBuilder()).append("=======\u4f7f\u7528\u8d22\u795e\u5e01\u652f\u4ed8\u4e4b\u540e\u8fd8\u5269\u591a\u5c11==j====").append(k).toString());
          // k equal to 0 takes the else branch. That branch gives the same outcome: all coins are
          // used and 0 remains.
          if (k < 0) {
            vip.virtualDeduction = j;
            vip.remainingCoins = 0;
            vip.remainingCoinView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.remainingCoins).append("\u4e2a\u8d22\u795e\u5e01").toString());
            vip.virtualAvailableView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.availableVirtual).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualDeduction).append("\u4e2a").toString());
          } else {
            vip.virtualDeduction = vip.availableVirtual;
            vip.remainingCoins = k;
            vip.remainingCoinView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.remainingCoins).append("\u4e2a\u8d22\u795e\u5e01").toString());
            vip.virtualAvailableView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.availableVirtual).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualDeduction).append("\u4e2a").toString());
          }
        }
      } else {
        // The wallet balance covers the whole price, so nothing is deducted.
        vip.bonusDeduction = 0;
        vip.virtualDeduction = 0;
        vip.bonusDeduction = 0;
        vip.remainingCoins = 0;
        vip.remainingCoinView.setText((new StringBuilder()).append("\u5269\u4f59\u652f\u4ed8\uFF1A").append(vip.remainingCoins).append("\u4e2a\u8d22\u795e\u5e01").toString());
        vip.virtualAvailableView.setText((new StringBuilder()).append("\u8d22\u795e\u5e01").append(vip.availableVirtual).append("\u4e2a\u53ef\u7528\uFF0C\u4f7f\u7528\u8d22\u795e\u5e01\u62b5\u6263").append(vip.virtualDeduction).append("\u4e2a").toString());
      }
      // The red packet text is refreshed on every non-empty input.
      vip.bonusDeductView.setText((new StringBuilder()).append("\u4f7f\u7528\u7ea2\u5305\u62b5\u6263").append(vip.bonusDeduction).append("\u5143").toString());
    }
  }

  public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
  }

  public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
  }

  final JYHMyWangCaiVIP vip;
}
