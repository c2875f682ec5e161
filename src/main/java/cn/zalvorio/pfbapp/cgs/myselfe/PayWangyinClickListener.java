/*
 * Toggles the wangyin choice on the wallet payment screen. The zhifubao and weixin listeners share
 * the same paymentMethod field and the same three check icons.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;

import cn.zalvorio.pfbapp.R;

final class PayWangyinClickListener implements View.OnClickListener{
		
		final CgsMyMyWalletPayment payment;
		PayWangyinClickListener(CgsMyMyWalletPayment payment){
			this.payment = payment;
		}
		

		@Override
		public void onClick(View v) {
			// Example: after PayWeixinClickListener stores weixin, this test fails, so wangyin is
			// selected and the other two icons are unchecked. A second click finds wangyin, clears
			// the field to empty and unchecks its icon.
			if(payment.paymentMethod != "" && (payment.paymentMethod !="zhifubao") && (payment.paymentMethod !="weixin")){
				payment.paymentMethod = "";
				payment.wangyinCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
			}else{
				payment.paymentMethod = "wangyin";
				payment.wangyinCheckView.setImageResource(R.drawable.cgs_my_pytch_y);
				payment.zhifubaoCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
				payment.weixinCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
			}
			
		}
	}
