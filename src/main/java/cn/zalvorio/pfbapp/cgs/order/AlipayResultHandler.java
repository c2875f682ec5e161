/*
 * Turns the raw result string posted by AlipayRunnable into a PayResult and, only when its status
 * equals 9000, calls payByIntent on the owning pay activity.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.zalvorio.pfbapp.alipay.PayResult;

final class AlipayResultHandler extends Handler {
	final CGSOrderPayMethod payMethod;

	AlipayResultHandler(CGSOrderPayMethod payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Only what 1, the code AlipayRunnable sets, is handled; messages with any other code are
		// dropped.
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// 支付宝成功
				payMethod.payByIntent("0", "");

			} else {
				TextUtils.equals(resultStatus, "8000");
			}
			break;
		}
		}
	}
}
