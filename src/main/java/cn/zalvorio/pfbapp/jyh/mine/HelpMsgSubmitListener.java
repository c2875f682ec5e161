/*
 * Submits the feedback typed into the owner's inputField. Blank input is rejected with a toast.
 * Otherwise a JSON body with the session user's id, user name, real name and the text is posted to
 * sysBackAddUrl.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

// 提交按鈕點擊監聽器
final class HelpMsgSubmitListener implements View.OnClickListener {
	final JYHMyHelpMsg owner;

	HelpMsgSubmitListener(JYHMyHelpMsg jYHMyHelpMsg) {
		this.owner = jYHMyHelpMsg;
	}

	@Override
	public final void onClick(View view) {
		if (StringUtils.isEmpty(this.owner.inputField.getText().toString())) {
			Toast.makeText(this.owner, "请输入反馈内容", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			String result = StringUtils.postJson(
					ApiUrls.sysBackAddUrl,
					new JSONObject().put("userId", UserSession.getInstance().getUserId())
							.put("userName", UserSession.getInstance().getUserName())
							.put("realName", UserSession.getInstance().getRealName())
							.put("content", this.owner.inputField.getText().toString()));
			// Only a reply whose result field reads "0" clears the input and shows the thank-you
			// toast; a null reply or any other code shows nothing.
			if (result != null && new JSONObject(result).get("result").toString().equals("0")) {
				this.owner.inputField.setText("");
				Toast.makeText(this.owner, "您的留言，我们会尽快处理", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// Reached when the body can't be built or the reply isn't JSON or has no result field;
			// the user then sees the failure toast.
			e.printStackTrace();
			Toast.makeText(this.owner, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}
	}
}
