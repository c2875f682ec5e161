/*
 * Toggles the "wangyin" pay channel on JYHMyMyWalletPayment. extraValue0 holds the selected
 * channel name, or "" when none is selected.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.R;

final class PayChannelWangyinListener implements OnClickListener{
	final JYHMyMyWalletPayment payment;
	
	PayChannelWangyinListener(JYHMyMyWalletPayment payment) {
		this.payment = payment;
	}
	public void onClick(View v) {
		// Selecting from no channel or from another channel sets icon 2 to icon_ok_false and icons
		// 1 and 3 to icon_ok. Clicking again clears the choice and resets icon 2.
		if (payment.extraValue0 == ""
				|| payment.extraValue0 == "zhifubao"
				|| payment.extraValue0 == "weixin") {
			payment.extraValue0 = "wangyin";
			payment.channelIcon2
					.setImageResource(R.drawable.icon_ok_false);
			payment.channelIcon1
					.setImageResource(R.drawable.icon_ok);
			payment.channelIcon3
					.setImageResource(R.drawable.icon_ok);
		} else {
			payment.extraValue0 = "";
			payment.channelIcon2
					.setImageResource(R.drawable.icon_ok);
		}
	}
}
