/*
 * Appends each message in a successful msgList response to CGSNotifyActivity's adapter as a
 * ContactInfo, with msgTitle as name, gmtCreate as time and msgDesc as content. Nothing is cleared
 * first, so each response adds to the rows already shown.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.ContactInfo;

final class MessageListCallback
		extends RequestCallBack
{

	MessageListCallback(CGSNotifyActivity activity, Activity context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg)
	{
		Toast.makeText(getActivity(), "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
	}

	public final void onSuccess(ResponseInfo responseInfo)
	{
		JSONObject response;
		// Only a null responseInfo is screened out; the body itself is passed straight to the
		// JSONObject constructor.
		if(responseInfo == null) {
			return;
		}
		try {
			response = new JSONObject((String)responseInfo.result);
			System.out.println((new StringBuilder("1111111111111111111")).append(response).toString());
			if(response.get("result").toString().equals("0")) {
				JSONArray messages = response.getJSONArray("msgList");
				for(int i = 0; i < messages.length(); i++)
				{
					ContactInfo message = new ContactInfo();
					JSONObject messageJson = (JSONObject)messages.get(i);
					System.out.println((new StringBuilder("22222222222222222")).append(messageJson).toString());
					message.setName(messageJson.getString("msgTitle").toString());
					message.setTime(messageJson.getString("gmtCreate").toString());
					message.setContent(messageJson.getString("msgDesc").toString());
					activity.adapter.items.add(message);
					// The adapter is notified after every message, so a response of five messages
					// triggers five redraws.
					activity.adapter.notifyDataSetChanged();
				}

			}
		} catch(JSONException e) {
			// Messages added before a bad entry stay in the list.
			e.printStackTrace();
		}
	}

	final CGSNotifyActivity activity;
}
