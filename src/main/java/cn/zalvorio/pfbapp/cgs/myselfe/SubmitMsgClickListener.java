/*
 * Sends help-desk feedback when clicked. It reads messageInput on the held activity and stops with
 * a prompt if that is empty. Otherwise it synchronously posts the user ID, user name, real name
 * and content to the feedback endpoint.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * 提交留言：内容为空时只提示；服务器返回 "0" 时清空输入框并提示。
 */
final class SubmitMsgClickListener implements View.OnClickListener {

	final CGSMyHelpMsg activity;

	SubmitMsgClickListener(CGSMyHelpMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.messageInput.getText().toString();
		if (StringUtils.isEmpty(content)) {
			Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("userName", UserSession.getInstance().getUserName());
			json.put("realName", UserSession.getInstance().getRealName());
			json.put("content", content);
			String reply = StringUtils.postJson(ApiUrls.sysBackAddUrl, json);
			// A null reply or a non-"0" result shows nothing and keeps the typed text, so the user
			// can press again.
			if (reply != null && new JSONObject(reply).get("result").toString().equals("0")) {
				activity.messageInput.setText("");
				Toast.makeText(activity, "您的留言，我们会尽快处理", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Only JSON errors reach this message, for example a reply that is not valid JSON or
			// that lacks a result field.
			Toast.makeText(activity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}
	}
}
