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
		String str = payDetail.virtualInput.getText().toString();
		if (StringUtils.isEmpty(str)) {
			payDetail.payCountValue = payDetail.payCountValue + 0;
			payDetail.payable = payDetail.payable + 0;
			payDetail.totalText.setText(payDetail.payCountValue + "");
		} else {
			if (isChecked) {
				payDetail.payCountValue = payDetail.payCountValue
						- Integer.parseInt(str);
				payDetail.payable = payDetail.payCountValue;
				payDetail.totalText.setText(payDetail.payCountValue + "");
			} else {
				payDetail.payCountValue = payDetail.payCountValue
						+ Integer.parseInt(str);
				payDetail.payable = payDetail.payCountValue;
				payDetail.totalText.setText(payDetail.payCountValue + "");
			}
		}
	}
}
