/*
 * Handles a click on the JYHMyMyWalletPayment screen. It shows a short toast, stores three fixed
 * values in the payment's extraValue1 to extraValue3 fields, and starts PayDemoActivity with those
 * values and orderNum as extras.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.zalvorio.pfbapp.alipay.PayDemoActivity;

final class ChargeTopUpListener implements OnClickListener{
	final JYHMyMyWalletPayment payment;
	
	ChargeTopUpListener(JYHMyMyWalletPayment payment) {
		this.payment = payment;
	}

	public void onClick(View v) {
		Toast.makeText(payment, "进入充值", Toast.LENGTH_SHORT)
				.show();
		payment.extraValue1 = "1234567";
		payment.extraValue2 = "财神币充值";
		payment.extraValue3 = "财神币充值，一元钱一个财神比";
		Intent intent = new Intent(payment,
				PayDemoActivity.class);
		// PayDemoActivity must read these exact keys: payTotalNum, autocode, goodsname and
		// goodsDes.
		intent.putExtra("payTotalNum", payment.orderNum);
		intent.putExtra("autocode", payment.extraValue1);
		intent.putExtra("goodsname", payment.extraValue2);
		intent.putExtra("goodsDes", payment.extraValue3);
		payment.startActivity(intent);
	}

}
