/*
 * Handles the server reply to a red packet claim from JYHMyDiscount. It parses the reply body as
 * JSON and shows a toast chosen by the result field, and it finishes the screen only on success.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取红包回调函数
 */
final class RedPacketCallback extends RequestCallBack<String> {

	final JYHMyDiscount discount;

	RedPacketCallback(JYHMyDiscount act, Activity activity) {
		super(activity);
		discount = act;

	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		// A null response is ignored and shows no toast.
		if (responseInfo != null) {
			try {
				JSONObject jsonObject = new JSONObject((String) responseInfo.result);
				System.out.println("==============="+jsonObject);
				// Result 0 shows success and closes the screen, 2 reports an earlier claim, and
				// any other value shows the failure toast. A reply without a result field throws
				// JSONException, which is only logged.
				if (jsonObject.get("result").toString().equals("0")) {
					 Toast.makeText(discount, "红包领取成功", Toast.LENGTH_SHORT).show();
					 discount.finish();
				}  else if (jsonObject.get("result").toString()
						.equals("2")) {
					 Toast.makeText(discount, "已经领取过红包，不能重复领取",                           Toast.LENGTH_SHORT).show();
				} else {
					 Toast.makeText(discount, "红包已经失败", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A transport failure shows a short toast and leaves the screen open.
		Toast.makeText(discount, "", Toast.LENGTH_SHORT).show();
	}

}
