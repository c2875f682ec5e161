/*
 * xUtils request callback that fills the popupItems list of CgsGoodsCuxiaoGoods from a code-list
 * response. CuxiaoCodeItemClickListener later reads those entries back by position.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CuxiaoCodeCallback extends RequestCallBack {
	final CgsGoodsCuxiaoGoods goods;

	CuxiaoCodeCallback(final CgsGoodsCuxiaoGoods goods,
			final Activity activity) {
		super(activity);
		this.goods = goods;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		// On failure only a long toast appears, and popupItems keeps whatever it already held.
		Toast.makeText(this.goods, "", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(ResponseInfo responseInfo) {
		System.out.println("===========arg0============" + (String) responseInfo.result);
		try {
			JSONObject jsonObject = new JSONObject((String) responseInfo.result);
			// The raw value is compared with the string "0", so only a string "0" passes; a
			// numeric 0 in the JSON does not.
			if (jsonObject.get("result").equals("0")) {
				JSONArray jsonArray = jsonObject.getJSONArray("codeList");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);
					// Each code becomes a one-entry map keyed "codeName", appended after any
					// entries already in popupItems.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("codeName", item.get("codeName"));
					this.goods.popupItems.add(map);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
