/*
 * Starts a recharge from the wallet payment screen. After a toast, it sets fixed order code, goods
 * name and description fields on the screen, then passes them with totalAmount as extras to
 * PayDemoActivity.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.alipay.PayDemoActivity;

final class RechargeClickListener implements View.OnClickListener{
		
		final CgsMyMyWalletPayment payment;
		RechargeClickListener(CgsMyMyWalletPayment payment){
			this.payment = payment;
		}
		

		@Override
		public void onClick(View v) {
			Toast.makeText(payment, "进入充值", Toast.LENGTH_SHORT).show();
			// These fields are written to the screen before the intent is built, so the extras and
			// the screen's own state hold the same values.
			payment.autoCode = "00000000";
			payment.goodsName = "财神币充值";
			payment.goodsDes = "财神币充值，一元钱一个财神比";
			Intent intent = new Intent(payment,PayDemoActivity.class);
			intent.putExtra("payTotalNum", payment.totalAmount);
			intent.putExtra("autocode", payment.autoCode);
			intent.putExtra("goodsname", payment.goodsName);
			intent.putExtra("goodsDes", payment.goodsDes);
			payment.startActivity(intent);
			
		}
	}
