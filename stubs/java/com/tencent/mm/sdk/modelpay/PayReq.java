// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (not in any public Maven repository).
package com.tencent.mm.sdk.modelpay;

/**
 * A WeChat payment request, sent by IWXAPI.sendReq.
 */
public class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
