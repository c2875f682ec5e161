/*
 * Runs a password reset. The user asks for an SMS code for a phone number, then submits that code
 * with a new password twice. The send-code tap stores the code returned by StringUtils in
 * verifyCode and starts a countdown. The submit tap compares the typed code with that stored value
 * on the device. It then checks the new password and posts it to the server through
 * changePassword. A result of "0" closes the screen. The code must be requested before a submit
 * can pass, and onDestroy cancels the countdown that onCreate built.
 */
package cn.zalvorio.pfbapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;


import org.json.JSONObject;

import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

public class ForgetActivity extends Activity implements View.OnClickListener {

	Button sendCodeButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private Button submitButton;
    private String verifyCode;
	private ForgetCountdownTimer smsCountdown;
    private LinearLayout adContainer;
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.sms_verify_get:
            if (StringUtils.isPhoneNumber(this.phoneEdit.getText().toString())) {
                verifyCode = StringUtils.requestVerifyCode(phoneEdit.getText().toString());
                // A non-empty returned code starts the countdown; otherwise a toast is shown and
                // no countdown runs.
                if (!verifyCode.equals("")) {
                    smsCountdown.start();
                } else {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.submit_btn:


            // Before any code is requested, verifyCode is null, so String.equals returns false and
            // the else toast is shown.
            if (this.codeEdit.getText().toString().equals(verifyCode)) {
                if (StringUtils.isEmpty(this.newPasswordEdit.getText().toString())) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Length counts chars, so a five-character password such as "abc12" is rejected
                // here.
                if (this.newPasswordEdit.getText().toString().length()<6) {
                	Toast.makeText(this, "为了您帐号的安全，密码不能少于6位", Toast.LENGTH_SHORT).show();
                	break;
				}
                if (this.newPasswordEdit.getText().toString().equals(this.confirmPasswordEdit.getText().toString())) {
                    // Putting the literal first keeps the comparison valid when changePassword
                    // returns null on failure.
                    if ("0".equals(changePassword(this.phoneEdit.getText().toString(),this.newPasswordEdit.getText().toString()))) {
                        Toast.makeText(this, "密码修改成功.....", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请确保两次密码一致", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }

            break;
      
        default:
            break;
    }
	}
	
	
    // Returns "0" on success, null otherwise.
    private static String changePassword(String userName, String password) {
        
        try {
            JSONObject user = new JSONObject();
            user.put("userName", userName);
            user.put("password", password);
            // Sends JSON of the form {"userName": <phone>, "password": <new>}, so the phone number
            // serves as the user name.
            String responseBody = StringUtils.postJson(ApiUrls.userEditByUserIdAndPwdUrl, user);
            JSONObject result = new JSONObject(responseBody);
            System.out.println("==============="+result);
            // A JSONException from a missing "result" key, or any failure in posting or parsing,
            // is caught below and leads to the null return.
            if (result.get("result").toString().equals("0")) {

                return result.get("result").toString();
            }
            

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


	/**
	 * onClick reads every view field set here, so these lookups must finish before a tap can be
	 * handled.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		
		// 找回密码界面短信验证计时器
        smsCountdown = new ForgetCountdownTimer(this);
        adContainer = (LinearLayout) findViewById(R.id.ad_banner_container);
		RowViews.addRow(this, "", adContainer);
        // 发送验证码
        this.sendCodeButton = (Button) findViewById(R.id.sms_verify_get);
        this.sendCodeButton.setOnClickListener(this);

        this.phoneEdit = (EditText) findViewById(R.id.phome_et);
        this.codeEdit = (EditText) findViewById(R.id.verify_et);

        // 提交
        this.submitButton = (Button) findViewById(R.id.submit_btn);
        this.submitButton.setOnClickListener(this);
        // 密码校验
        this.newPasswordEdit = (EditText) findViewById(R.id.new_password);
        this.confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);

	}

	@Override
	protected void onDestroy() {
		// Stops the countdown that onClick may have started before the activity is torn down.
		smsCountdown.cancel();
		super.onDestroy();
	}
}
