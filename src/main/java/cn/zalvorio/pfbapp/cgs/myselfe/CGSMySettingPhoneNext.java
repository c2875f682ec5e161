/*
 * Handles the second step of changing the bound phone. The send button asks for a code for the
 * number typed in and records both the returned code and that number. The submit button then
 * requires the current number and code to match those records before posting the whole profile
 * with the new mobile. Submitting therefore depends on a successful send first. Subclasses swap
 * only the countdown by overriding newTimer(), which onCreate calls once; onDestroy cancels the
 * timer.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import org.json.JSONObject;

/**
 * 修改手机绑定第二步：输入新手机号并验证，保存到个人资料。市场和商户的同名页面沿用这里的流程，只换各自的倒计时。
 */
public class CGSMySettingPhoneNext extends Activity implements View.OnClickListener {
	protected Button sendCodeButton;
	private Button submitButton;
	private EditText phoneEdit, codeEdit;
	private LinearLayout titleBar;
	private CountDownTimer countDownTimer;
	/**
	 * Stays null until a send succeeds. Because codePhone is also null then, a submit before any
	 * send always reports a wrong code.
	 */
	private String verifyCode;
	// 收到验证码的手机号
	private String codePhone;

	/**
	 * Rebuilds the full profile from UserSession, replacing only mobile, and returns the server's
	 * result field as text. Any exception, including a reply with no result field, gives "-99",
	 * which the caller treats like any other non-"0" failure.
	 */
	private String submitPhone(String mobile) {
		try {
			UserSession session = UserSession.getInstance();
			JSONObject json = new JSONObject();
			json.put("issys", session.getIsSys());
			json.put("userId", session.getUserId());
			json.put("deptId", session.getDeptId());
			json.put("deptName", session.getDeptName());
			json.put("realName", session.getRealName());
			json.put("street", session.getStreet());
			json.put("email", session.getEmail());
			json.put("userCommType", session.getCommType());
			json.put("mobile", mobile);
			return new JSONObject(StringUtils.postJson(ApiUrls.userEditInfoUrl, json)).get("result").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "-99";
	}

	@Override
	public void onClick(View v) {
		// Read once for both buttons: the send branch validates it, and the submit branch compares
		// it with codePhone.
		String phone = phoneEdit.getText().toString();
		switch (v.getId()) {
		case R.id.cgs_setting_phone_next_code_button:
			if (!StringUtils.isPhoneNumber(phone)) {
				Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				break;
			}
			// The returned value becomes the expected code; an empty return means the send failed.
			verifyCode = StringUtils.requestVerifyCode(phone);
			if (StringUtils.isEmpty(verifyCode)) {
				Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
			} else {
				// Pins the code to this number. If a code goes to number A and the field is then
				// changed to B, phone.equals(codePhone) is false and submit shows the wrong-code
				// message even when the code is right.
				codePhone = phone;
				// Started only after a send that returned a code.
				countDownTimer.start();
			}
			break;
		case R.id.cgs_setting_phone_next_submit:
			// Both the number and the code must equal what was recorded at send time.
			if (!phone.equals(codePhone) || !codeEdit.getText().toString().equals(verifyCode)) {
				Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
			} else if (submitPhone(phone).equals("0")) {
				// “我的”页面回到前台时重新载入资料
				UserSession.getInstance().setDataChanged(true);
				Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_setting_phone_next);
		// The requests in onClick run directly on the UI thread; the permit-all policy stops
		// StrictMode from rejecting network access there.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		titleBar = (LinearLayout) findViewById(R.id.cgs_setting_phone_next_title);
		RowViews.addRow(this, "绑定新手机", titleBar);
		phoneEdit = (EditText) findViewById(R.id.cgs_setting_phone_next_phone);
		codeEdit = (EditText) findViewById(R.id.cgs_setting_phone_next_code);
		sendCodeButton = (Button) findViewById(R.id.cgs_setting_phone_next_code_button);
		sendCodeButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.cgs_setting_phone_next_submit);
		submitButton.setOnClickListener(this);
		// Built through the overridable newTimer() so subclasses can supply their own. It must
		// exist before any click, because the send branch calls start() on it.
		countDownTimer = newTimer();
	}

	/** 验证码按钮的倒计时 */
	protected CountDownTimer newTimer() {
		return new PhoneCodeCountDownTimer(this);
	}

	@Override
	protected void onDestroy() {
		// Stops a running countdown when the screen goes away; cancel() on a timer that never
		// started does nothing.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
