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


	NotifyCallBack(SCMessageNotify scmessagenotify,Activity activity) {
		super(activity);
		notify = scmessagenotify;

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
				String msg = json.get("result").toString();			
				if (msg.equals("0")) {
					JSONArray dateJson = json.getJSONArray("msgList");
					for (int i = 0; i < dateJson.length(); i++) {
						ContactInfo info = new ContactInfo();
						JSONObject obj = (JSONObject) dateJson.get(i);
						System.out.println("22222222222222222" + obj);
						info.setName(""+obj.getString("msgTitle"));
						info.setAmount(""+obj.getString("gmtCreate"));
						info.setAddress(""+obj.getString("msgDesc"));
						notify.adapter.items.add(info);
						if(i==dateJson.length()-1)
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
