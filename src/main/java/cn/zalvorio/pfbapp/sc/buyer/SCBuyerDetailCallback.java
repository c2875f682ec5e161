/*
 * Handles the profile lookup started by SCBuyerDetail. A failure shows a toast. A non-empty reply
 * whose result is "0" is parsed from its auUser object into the owner's address, commType,
 * userName, realName and attachId fields and into its text and avatar views.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.zalvorio.pfbapp.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
final class SCBuyerDetailCallback extends RequestCallBack {
	final SCBuyerDetail detail;
	
	SCBuyerDetailCallback(SCBuyerDetail owner, Activity activity) {
		super(activity);
		detail = owner;
	}
	@Override
	public final void onFailure(HttpException error, String msg) {
		Toast.makeText(detail, "", Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onSuccess(ResponseInfo responseInfo) {
		// An empty body is ignored, leaving the screen as it was.
		if (!StringUtils.isEmpty((String) responseInfo.result)) {
			try {
				JSONObject jsonObject = new JSONObject((String) responseInfo.result);
				System.out.println("" + jsonObject);
				if (jsonObject.getString("result").toString().equals("0")) {
					detail.commType = jsonObject.getJSONObject("auUser").getString("userCommType");
					String city = jsonObject.getJSONObject("auUser").getString("city");
					String street = jsonObject.getJSONObject("auUser").getString("street");
					// org.json's getString returns the text "null" for a JSON null, so city and
					// street are compared with that string. For example, city "X" with a null
					// street gives address "X", and when both are present the address is city
					// followed directly by street.
					if(city.equals("null") && street.equals("null")){
						detail.address = "";
					}else if(!city.equals("null") && street.equals("null")){
						detail.address = city;
					}else if(city.equals("null") && !street.equals("null")){
						detail.address = street;
					}else{
						detail.address = city+street;
					}
					// City, receiver and signature are appended to their view text only when they
					// are not JSON null, so the word null is never shown for them.
					if(city.equals("null")){
						detail.cityView.setText("");
					}else{
						detail.cityView.setText("" + city);
					}
					String receiver = jsonObject.getJSONObject("auUser").getString("receiver");
					if(receiver.equals("null")){
						detail.receiverView.setText("");
					}else{
						detail.receiverView.setText("" + receiver);
					}
					String signature = jsonObject.getJSONObject("auUser").getString("userSignature");
					if(signature.equals("null")){
						detail.signatureView.setText("");
					}else{
						detail.signatureView.setText(""+signature);
					}
					
					detail.userName = jsonObject.getJSONObject("auUser")
							.getString("userName");
					detail.realName = jsonObject.getJSONObject("auUser")
							.getString("realName");
					detail.attachId = jsonObject.getJSONObject("auUser")
							.getString("attachId");
					detail.nameView.setText("" + detail.realName);
					detail.addressView.setText("" + detail.address);
					detail.typeView.setText("" + detail.commType);
					// attachId is passed unchanged as the image URI, and the image loader draws it
					// into the avatar view.
					String uri = detail.attachId + "";
					detail.imageLoader.displayImage(uri, detail.avatarView);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} 
	}
}
