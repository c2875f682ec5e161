/*
 * Moves bonusAmount in and out of the pay detail's payable amount when the balance box toggles,
 * then reruns the coupon calculation so payCountValue and the total text follow.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.widget.CompoundButton;

final class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CGSOrderPayDetail payDetail;
	
	BalanceCheckListener(CGSOrderPayDetail payDetail) {
		this.payDetail = payDetail;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		System.out.println("=========tempInt===========" + payDetail.payable);
		// Example: payable 100 with bonusAmount 30 becomes 70 on check and 100 again on uncheck,
		// as long as bonusAmount is unchanged between the two toggles.
		if (isChecked) {
			payDetail.payable = payDetail.payable - payDetail.bonusAmount;
		} else {
			payDetail.payable = payDetail.payable + payDetail.bonusAmount;
		}
		// 已勾选的礼券仍然抵扣
		new CouponCheckListener(payDetail).onCheckedChanged(payDetail.virtualCheck, payDetail.virtualCheck.isChecked());
	}
}
