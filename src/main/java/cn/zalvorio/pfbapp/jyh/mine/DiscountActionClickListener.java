/*
 * Click listener that passes each click straight to the discount screen's showShare.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

final class DiscountActionClickListener implements View.OnClickListener {

    final JYHMyDiscount discount;

    DiscountActionClickListener(
            JYHMyDiscount discount) {
        this.discount = discount;
    }

    @Override
    public final void onClick(View v) {
        this.discount.showShare();
    }
}
