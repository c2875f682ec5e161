package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
 * 修改手机绑定第一步：向当前手机发送验证码，验证通过后进入 JYHMySettingPhoneNext
 */
public class JYHMySettingPhone extends Activity implements View.OnClickListener {
	Button codeButton;
	private Button nextButton;
	private EditText codeEdit;
	private TextView phoneText;
	private LinearLayout titleBar;
	private PhoneCodeCountDownTimer countDownTimer;
	private String verifyCode;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cgs_setting_phone_code_button:
			verifyCode = StringUtils.requestVerifyCode(UserSession.getInstance().getMobile());
			if (StringUtils.isEmpty(verifyCode)) {
				Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
			} else {
				countDownTimer.start();
			}
			break;
		case R.id.cgs_setting_phone_next:
			String code = codeEdit.getText().toString();
			if (StringUtils.isEmpty(code)) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else if (!code.equals(verifyCode)) {
				Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
			} else {
				startActivity(new Intent(this, JYHMySettingPhoneNext.class));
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
		// 与采购商的修改手机绑定页共用布局
		setContentView(R.layout.cgs_my_setting_phone);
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
		countDownTimer = new PhoneCodeCountDownTimer(this);
	}
}
