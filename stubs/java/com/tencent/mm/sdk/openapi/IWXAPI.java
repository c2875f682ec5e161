// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (not in any public Maven repository).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * The app's link to the WeChat client.
 */
public interface IWXAPI {

	/** Registers the app with WeChat; false if WeChat can't be reached. */
	boolean registerApp(String appId);

	/** Hands a request to WeChat; false if it wasn't sent. */
	boolean sendReq(PayReq req);
}
