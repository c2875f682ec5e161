/*
 * Handles the first step of changing the bound phone. It sends a code to the mobile held in
 * UserSession. When the typed code equals the returned one, it opens the class from nextScreen()
 * and finishes itself. Subclasses swap the countdown via newTimer() and the follow-up screen via
 * nextScreen(). The timer is built in onCreate, started only after a send returns a code, and
 * cancelled in onDestroy.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * 修改手机绑定第一步：向当前手机发送验证码，验证通过后进入第二步。市场和商户的同名页面沿用这里的流程，
 * 只换各自的倒计时和第二步页面。
 */
public class CgsMySettingPhone extends Activity implements View.OnClickListener {
	public Button codeButton;
	private Button nextButton;
	private EditText codeEdit;
	private TextView phoneText;
	private LinearLayout titleBar;
	private CountDownTimer countDownTimer;
	private String verifyCode;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cgs_setting_phone_code_button:
			// The code goes to the number already stored in the session; this screen has no field
			// for another number.
			verifyCode = StringUtils.requestVerifyCode(UserSession.getInstance().getMobile());
			if (StringUtils.isEmpty(verifyCode)) {
				Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
			} else {
				countDownTimer.start();
			}
			break;
		case R.id.cgs_setting_phone_next:
			String code = codeEdit.getText().toString();
			// The empty check comes first so empty input gets its own message. Before any send,
			// verifyCode is null, so every non-empty input reports a wrong code.
			if (StringUtils.isEmpty(code)) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else if (!code.equals(verifyCode)) {
				Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
			} else {
				startActivity(new Intent(this, nextScreen()));
				// Closing this step means pressing back from the next step does not return here.
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_setting_phone);
		// The send request in onClick runs on the UI thread; the permit-all policy keeps
		// StrictMode from rejecting it.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		titleBar = (LinearLayout) findViewById(R.id.cgs_setting_phone_title);
		RowViews.addRow(this, "修改手机绑定", titleBar);
		phoneText = (TextView) findViewById(R.id.cgs_setting_phone_current);
		phoneText.setText(UserSession.getInstance().getMobile());
		codeEdit = (EditText) findViewById(R.id.cgs_setting_phone_code);
		codeButton = (Button) findViewById(R.id.cgs_setting_phone_code_button);
		codeButton.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.cgs_setting_phone_next);
		nextButton.setOnClickListener(this);
		// Must exist before any click, because the send branch calls start() on it.
		countDownTimer = newTimer();
	}

	/** 验证码按钮的倒计时 */
	protected CountDownTimer newTimer() {
		return new PhoneCountDownTimer(this);
	}

	/** 验证通过后打开的第二步 */
	protected Class<?> nextScreen() {
		return CGSMySettingPhoneNext.class;
	}

	@Override
	protected void onDestroy() {
		// Stops a running countdown; cancelling a timer that never started does nothing.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
