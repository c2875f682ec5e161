/*
 * Caches the five views of one pay item row so PayItemAdapter can reuse them through the row's
 * tag.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.widget.ImageView;
import android.widget.TextView;

final class PayItemHolder {
	ImageView imageView;
	TextView titleText;
	TextView numberText;
	TextView priceText;
	TextView infoText;
	final CGSOrderPayDetail payDetail;

	private PayItemHolder(CGSOrderPayDetail payDetail) {
		this.payDetail = payDetail;
	}

	PayItemHolder(CGSOrderPayDetail payDetail, byte marker) {
		this(payDetail);
	}
}
