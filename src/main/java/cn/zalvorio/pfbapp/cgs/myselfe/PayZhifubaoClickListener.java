/*
 * Toggles the zhifubao choice on the wallet payment screen. The wangyin and weixin listeners share
 * the same paymentMethod field and the same three check icons.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;

import cn.zalvorio.pfbapp.R;

final class PayZhifubaoClickListener implements View.OnClickListener{
		
		final CgsMyMyWalletPayment payment;
		PayZhifubaoClickListener(CgsMyMyWalletPayment payment){
			this.payment = payment;
		}
		

		@Override
		public void onClick(View v) {
			// Example: from an empty field, the test fails, so zhifubao is chosen and the other
			// icons are unchecked. A repeat click finds zhifubao, empties the field and resets the
			// zhifubao icon.
			if(payment.paymentMethod != "" && (payment.paymentMethod !="wangyin") && (payment.paymentMethod !="weixin")){
				payment.paymentMethod = "";
				payment.zhifubaoCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
			}else{
				payment.paymentMethod = "zhifubao";
				payment.zhifubaoCheckView.setImageResource(R.drawable.cgs_my_pytch_y);
				payment.wangyinCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
				payment.weixinCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
			}
		}
	}
