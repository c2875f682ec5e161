package cn.zalvorio.pfbapp.jyh.sell;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the buyer's mobile number of the order shown.
 */
final class SellDealCallClickListener implements View.OnClickListener {
    final JyhSellDealGoods dealActivity;

    SellDealCallClickListener(JyhSellDealGoods goods) {
        dealActivity = goods;
    }

    @Override
    public final void onClick(View v) {
        // The number is read when the click happens, after loadOrder has filled it.
        dial(dealActivity, dealActivity.userMobile);
    }

    /** Opens the dialer with the number; SellSuccessCallClickListener calls it too. */
    static void dial(Activity activity, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
