/*
 * Requests a prepay order from the unifiedorder endpoint in the background while a progress dialog
 * is shown, then stores the parsed response map in the pay activity's prepayMap and appends its
 * prepay_id to signLog.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Map;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.alipay.weix.WxHttpUtils;

final class WxPrepayTask extends AsyncTask {
	private ProgressDialog progressDialog;
	final CGSOrderPayMethod payMethod;

	private WxPrepayTask(CGSOrderPayMethod payMethod) {
		this.payMethod = payMethod;
	}

	WxPrepayTask(CGSOrderPayMethod payMethod, byte marker) {
		this(payMethod);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The request body is the XML from buildWxPrepayXml; the response bytes are decoded with
		// the platform default charset and parsed into a map.
		byte[] buf = WxHttpUtils
				.httpPost(String
						.format("https://api.mch.weixin.qq.com/pay/unifiedorder"),
						payMethod.buildWxPrepayXml());
		String content = new String(buf);
		Log.e("orion", content);
		return CGSOrderPayMethod.parseXmlToMap(content);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Map rst = (Map) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		payMethod.signLog
				.append("prepay_id\n" + (String) rst.get("prepay_id") + "\n\n");

		String prepayId = (String) rst.get("prepay_id");
		System.out.println("=========sb.toString()=========="
				+ payMethod.signLog.toString());
		System.out.println("=========result.get(str)==========" + prepayId);
		// Code that reads prepayMap sees this response only after this line has run on the UI
		// thread.
		payMethod.prepayMap = rst;
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(payMethod,
				payMethod.getString(R.string.app_tip),
				payMethod.getString(R.string.getting_prepayid));
	}
}
