/*
 * Handles the response to the system-message list request sent by SCMessageNotify. On success it
 * parses the body as JSON and, only when result reads "0", turns each msgList entry into a
 * ContactInfo. Each entry's msgTitle becomes the name, gmtCreate the time and msgDesc the content.
 * The entry is appended to the activity's adapter items.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.app.Activity;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.ContactInfo;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NotifyCallBack extends RequestCallBack {
	final SCMessageNotify notify;


	NotifyCallBack(SCMessageNotify scMessageNotify,Activity activity) {
		super(activity);
		notify = scMessageNotify;

	}
	@Override
	public final void onFailure(HttpException error, String errorMsg) {
		Toast.makeText(notify, "", Toast.LENGTH_LONG).show();

	}

	@Override
	public final void onSuccess(ResponseInfo response) {	
		try {
			if (response != null) {
				JSONObject json = new JSONObject((String)response.result);
				System.out.println("1111111111111111111" + json);
				// result is read through toString, so either the number 0 or the string "0" passes
				// the check.
				String resultCode = json.get("result").toString();			
				if (resultCode.equals("0")) {
					JSONArray msgList = json.getJSONArray("msgList");
					for (int i = 0; i < msgList.length(); i++) {
						ContactInfo info = new ContactInfo();
						JSONObject msgJson = (JSONObject) msgList.get(i);
						System.out.println("22222222222222222" + msgJson);
						info.setName(""+msgJson.getString("msgTitle"));
						info.setTime(""+msgJson.getString("gmtCreate"));
						info.setContent(""+msgJson.getString("msgDesc"));
						notify.adapter.items.add(info);
						// The list is refreshed once, after the last entry is added; an empty
						// msgList adds nothing and triggers no refresh.
						if(i==msgList.length()-1)
						{
							notify.adapter.notifyDataSetChanged();
						}
					}

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
