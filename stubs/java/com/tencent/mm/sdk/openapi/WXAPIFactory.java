// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (not in any public Maven repository).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Makes the IWXAPI. No WeChat client is installed here, so the API registers nothing and sends
 * nothing: a payment through it is never made.
 */
public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return false;
			}

			@Override
			public boolean sendReq(PayReq req) {
				return false;
			}
		};
	}
}
