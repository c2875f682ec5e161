package cn.zalvorio.pfbapp.jyh.sell;

import android.view.View;

/**
 * Opens the dialer with the buyer's mobile number of the order shown.
 */
final class SellSuccessCallClickListener implements View.OnClickListener {
    final JyhSellSuccessGoods successActivity;

    SellSuccessCallClickListener(JyhSellSuccessGoods goods) {
        successActivity = goods;
    }

    @Override
    public final void onClick(View v) {
        // The number is read when the click happens, after loadOrder has filled it.
        SellDealCallClickListener.dial(successActivity, successActivity.userMobile);
    }
}
