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

	MessageListCallback(CGSNotifyActivity activity1, Activity activity)
	{
		super(activity);
		this.activity = activity1;
	}

	@Override
	public final void onFailure(HttpException httpexception, String s)
	{
		Toast.makeText(getActivity(), "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
	}

	public final void onSuccess(ResponseInfo responseinfo)
	{
		JSONObject jsonobject;
		// Only a null response is skipped; an empty body fails parsing and ends in the catch.
		if(responseinfo == null) {
			return;
		}
		try {
			jsonobject = new JSONObject((String)responseinfo.result);
			System.out.println((new StringBuilder("1111111111111111111")).append(jsonobject).toString());
			// Any result other than "0" is ignored.
			if(jsonobject.get("result").toString().equals("0")) {
				JSONArray messages = jsonobject.getJSONArray("msgList");
				for(int i = 0; i < messages.length(); i++)
				{
					ContactInfo contactinfo = new ContactInfo();
					JSONObject jsonobject1 = (JSONObject)messages.get(i);
					System.out.println((new StringBuilder("22222222222222222")).append(jsonobject1).toString());
					contactinfo.setName(jsonobject1.getString("msgTitle").toString());
					// gmtCreate goes into the amount field, which MessageAdapter shows in the time
					// view.
					contactinfo.setAmount(jsonobject1.getString("gmtCreate").toString());
					contactinfo.setAddress(jsonobject1.getString("msgDesc").toString());
					activity.adapter.items.add(contactinfo);
					// Notifies after every message, not once after the last one.
					activity.adapter.notifyDataSetChanged();
				}

			}
		} catch(JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}

	final CGSNotifyActivity activity;
}
