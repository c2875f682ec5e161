// Stand-in for Alipay's com.alipay.sdk.app.PayTask (the Alipay SDK is not in any public Maven repository).
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Alipay payment. No Alipay can be reached here, so a payment is never made: pay answers
 * "cancelled by the user" (resultStatus 6001). Only a test may set paidForTest to have pay
 * answer "paid" (resultStatus 9000).
 */
public class PayTask {

	/** Set by a test only: pay then answers that the payment was made. */
	public static boolean paidForTest = false;

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Pays for the order in payInfo; blocks the calling thread like the real SDK.
	 *
	 * @return the result in Alipay's form: resultStatus={...};memo={...};result={...}
	 */
	public String pay(String payInfo) {
		if (paidForTest) {
			return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
