/*
 * Recomputes payCountValue from payable and the amount typed in virtualInput whenever the coupon
 * box changes, then writes it to totalText; BalanceCheckListener also calls it directly so balance
 * changes carry through.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.widget.CompoundButton;

import cn.zalvorio.pfbapp.utils.StringUtils;

final class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CGSOrderPayDetail payDetail;

	CouponCheckListener(CGSOrderPayDetail payDetail) {
		this.payDetail = payDetail;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		String payAmount = payDetail.virtualInput.getText().toString();
		// payable 为礼券抵扣前的应付金额，礼券只从 payCountValue 中扣除
		if (StringUtils.isEmpty(payAmount)) {
			payDetail.payCountValue = payDetail.payable + 0;
			payDetail.totalText.setText(payDetail.payCountValue + "");
		} else {
			if (isChecked) {
				// Example: payable 70 and an input of 20 give 50; input that is not an integer
				// makes parseInt throw NumberFormatException out of the listener.
				payDetail.payCountValue = payDetail.payable
						- Integer.parseInt(payAmount);
				payDetail.totalText.setText(payDetail.payCountValue + "");
			} else {
				payDetail.payCountValue = payDetail.payable;
				payDetail.totalText.setText(payDetail.payCountValue + "");
			}
		}
	}
}
