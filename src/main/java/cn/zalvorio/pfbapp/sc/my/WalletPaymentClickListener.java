/*
 * Click listener for the wallet payment screen whose onClick does nothing, so a click on its view
 * has no effect.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.view.View;

final class WalletPaymentClickListener implements View.OnClickListener {
    final SCMyWangCaiWalletPayment paymentActivity;

    WalletPaymentClickListener(SCMyWangCaiWalletPayment paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    @Override
    public final void onClick(View v) {
    }
}
