package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.zalvorio.pfbapp.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户资料请求回调：把回复里 orgInfo 的各项填到页面上。
 */
final class MakerInfoCallback extends RequestCallBack {
	final SCMySettingMaketInfo activity;

	MakerInfoCallback(SCMySettingMaketInfo activity, Activity hostActivity) {
		super(hostActivity);
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		Toast.makeText(activity, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(ResponseInfo responseInfo) {
		if (StringUtils.isEmpty((String) responseInfo.result)) {
			return;
		}
		try {
			JSONObject json = new JSONObject((String) responseInfo.result);
			if (json.getString("result").equals("0")) {
				JSONObject org = json.getJSONObject("orgInfo");
				activity.nameText.setText(org.optString("orgName"));
				activity.codeText.setText(org.optString("orgCode"));
				activity.titleText.setText(org.optString("orgTitle"));
				activity.addressText.setText(org.optString("orgAddress"));
				activity.phoneText.setText(org.optString("orgPhone"));
				activity.emailText.setText(org.optString("orgEmail"));
				activity.websiteText.setText(org.optString("orgWebsite"));
				activity.remarkText.setText(org.optString("orgRemark"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
