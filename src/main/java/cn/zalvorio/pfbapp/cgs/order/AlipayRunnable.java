/*
 * Runs the blocking PayTask.pay call off the UI thread and hands its result string to the
 * activity's handler as message 1, which AlipayResultHandler then parses.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AlipayRunnable implements Runnable{
	final CGSOrderPayMethod payMethod;
	private final String payInfo;
	
	AlipayRunnable(CGSOrderPayMethod payMethod, String payInfo) {
		this.payMethod = payMethod;
		this.payInfo = payInfo;
	}
	
	@Override
	public final void run() {

		PayTask alipay = new PayTask(payMethod);
		// 调用支付接口
		String result = alipay.pay(payInfo);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		payMethod.handler.sendMessage(msg);
	}
}
