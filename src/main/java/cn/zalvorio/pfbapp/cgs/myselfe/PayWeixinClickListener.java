/*
 * Toggles the weixin choice on the wallet payment screen. The wangyin and zhifubao listeners share
 * the same paymentMethod field and the same three check icons.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;

import cn.zalvorio.pfbapp.R;

final class PayWeixinClickListener implements View.OnClickListener{
		final CgsMyMyWalletPayment payment;
		
		PayWeixinClickListener(CgsMyMyWalletPayment payment){
			this.payment = payment;
		}
		

		@Override
		public void onClick(View v) {
			// Example: with zhifubao stored, the test fails, so weixin is selected and both other
			// icons are reset. Clicking again with weixin stored clears the field to empty and
			// unchecks only the weixin icon.
			if(payment.paymentMethod != "" && (payment.paymentMethod !="wangyin") && (payment.paymentMethod !="zhifubao")){
				payment.paymentMethod = "";
				payment.weixinCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
			}else{
				payment.paymentMethod = "weixin";
				payment.weixinCheckView.setImageResource(R.drawable.cgs_my_pytch_y);
				payment.wangyinCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
				payment.zhifubaoCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
			}
		}
		
	}
