/*
 * Works with the bank and weixin listeners to keep the payment screen's three check boxes
 * exclusive. Only a check acts; unchecking balance changes nothing, so all three boxes can end up
 * clear.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.widget.CompoundButton;

/**
 * Balance selected: clears the other payment choices.
 */
final class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SCMyWangCaiWalletPayment paymentActivity;

    BalanceCheckListener(SCMyWangCaiWalletPayment paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Clearing the other boxes fires their listeners with false, which do nothing, so the
            // calls do not bounce back.
            this.paymentActivity.weixinCheck.setChecked(false);
            this.paymentActivity.bankCheck.setChecked(false);
        }
    }
}
