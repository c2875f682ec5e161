/*
 * Form screen for activating a market account from a phone number, verification code, nickname,
 * address and optional invite code. Pressing send validates the number, calls
 * StringUtils.requestVerifyCode, keeps its return value in registeredState and the number in
 * lastPhone, and starts a 60-second SmsCodeTimer. Submit checks the fields one by one, stopping
 * with a toast at the first failure, then, if the agreement box is ticked, posts the data on the
 * calling thread through postRegistration, which sets resultCode. Result 0 leaves for JYHToPSW,
 * result 1 clears the invite code, and finish also opens LoginActivity.
 */
package cn.zalvorio.pfbapp.sc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.AgreeActivity;
import cn.zalvorio.pfbapp.LoginActivity;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.jyh.JYHToPSW;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SCMarketActivate extends Activity implements View.OnClickListener {

	private EditText phoneEdit;
	private EditText confirmCodeEdit;
	private EditText nicknameEdit;
	private EditText addressEdit;
	private EditText inviteCodeEdit;
	private TextView submitText;
	private CheckBox agreeCheckBox;
	private SmsCodeTimer codeTimer;
	/**
	 * Package-visible so SmsCodeTimer can disable it and show the countdown on it.
	 */
	Button sendCodeButton;
	/**
	 * Holds what requestVerifyCode returned; "1" is treated as an already registered number, and
	 * submit compares the typed code to this value verbatim.
	 */
	private String registeredState = "";
	private LinearLayout agreementLayout;
	private LinearLayout rootLayout;

	/**
	 * Phone used in the last code request; submit refuses any other number so a code cannot be
	 * reused for a different phone.
	 */
	private String lastPhone = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_market_activate);
		// Bound to this activity and cancelled in onDestroy.
		this.codeTimer = new SmsCodeTimer(SCMarketActivate.this);
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		RowViews.addRow(this, "", rootLayout);
		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		confirmCodeEdit = (EditText) findViewById(R.id.confirmCodeEdit);
		nicknameEdit = (EditText) findViewById(R.id.nicknameEdit);
		sendCodeButton = (Button )findViewById(R.id.sendCodeButton);
		sendCodeButton.setOnClickListener(this);
		addressEdit = (EditText) findViewById(R.id.addressEdit);
		inviteCodeEdit = (EditText) findViewById(R.id.inviteCodeEdit);

		agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
		submitText = (TextView) findViewById(R.id.submitText);
		submitText.setOnClickListener(this);

		agreementLayout = (LinearLayout) findViewById(R.id.agreementLayout);
		agreementLayout.setOnClickListener(this);
	}

	/**
	 * 注册提交
	 */
	private String postRegistration() {
		try {
			JSONObject param = new JSONObject();
			param.put("userId", UserSession.getInstance().getUserId());
			param.put("mobile", phoneEdit.getText().toString());
			param.put("realName", nicknameEdit.getText().toString());
			param.put("address", addressEdit.getText().toString());
			// Uses the inviteCode field, which onClick sets just before calling this method.
			param.put("code", inviteCode);

			HttpClient httpClient = new DefaultHttpClient();

			String url = ApiUrls.marketActivateUrl;
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// The whole JSON text travels URL-encoded as the value of this one form field.
			nvps.add(new BasicNameValuePair("jsonData", param.toString()));

			HttpPost request = new HttpPost(url);
			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvps, "UTF-8");
				/* 添加必要头信息 */
				request.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				request.addHeader("Accept-Charset", "");
				request.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				request.addHeader("Connection", "Keep-Alive");
				request.addHeader("Cache-Control", "no-cache");
				request.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				request.setEntity(entity);

				HttpResponse apiResponse = httpClient.execute(request);
				HttpEntity result = apiResponse.getEntity();
				String resultStr = EntityUtils.toString(result);

				// The body is parsed before the status is checked, so a non-JSON body throws and
				// ends in the catch below.
				JSONObject response = new JSONObject(resultStr);
				System.out.println("==========param=====" + param);
				System.out.println("==========result=====" + response);
				if (200 == apiResponse.getStatusLine().getStatusCode()) {
					// 200代表请求成功
					if (response.get("result").toString().equals("0")) {
						resultCode =0;
					}else if(response.get("result").toString().equals("1")){
						resultCode = 1;
					}
				} else {
					System.out.println("");
				}
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * -99 means no response has been recorded; it is never reset, so after one call it keeps the
	 * last recorded value.
	 */
	private int resultCode = -99;
	@Override
	public void onClick(View view) {
		if (view != null) {
			Intent intent = null;

			switch (view.getId()) {
			case R.id.sendCodeButton:
				// The code is requested only for a valid number, and the call returns before the
				// timer starts.
				if(StringUtils.isPhoneNumber(phoneEdit.getText().toString())){
					registeredState = StringUtils.requestVerifyCode(phoneEdit.getText().toString());
					if(registeredState.equals("1")){
						Toast.makeText(SCMarketActivate.this, "请输入的手机号码已被注册", Toast.LENGTH_SHORT).show();
					}else{
						
						codeTimer.start();
					}
					// Remembered even when the number was reported as registered.
					lastPhone = phoneEdit.getText().toString();
				}
				else {
					Toast.makeText(this, "请输入正确的手机号码!", Toast.LENGTH_SHORT)
					.show();
				}
				
				
				
				break;
			case R.id.submitText:
				// The invite code is optional; an empty field is sent as "".
				if (StringUtils
						.isEmpty(inviteCodeEdit.getText()
								.toString())) {
					inviteCode = "";
				} else {
					inviteCode = inviteCodeEdit.getText()
							.toString();
				}
				if(StringUtils.isEmpty(phoneEdit.getText().toString())){
					Toast.makeText(SCMarketActivate.this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
					break;
				}
				// The typed code must exactly equal the value returned by the last code request.
				if(!registeredState.equals(confirmCodeEdit.getText().toString())){
					Toast.makeText(SCMarketActivate.this, "", Toast.LENGTH_SHORT).show();
					break;
				}
				if(StringUtils.isEmpty(addressEdit.getText().toString())){
					Toast.makeText(SCMarketActivate.this, "联系地址不能为空！", Toast.LENGTH_SHORT).show();
					break;
				}
				if(StringUtils.isEmpty(nicknameEdit.getText().toString())){
					Toast.makeText(SCMarketActivate.this, "昵称不能为空！", Toast.LENGTH_SHORT).show();
					break;
				}
				// Rejects a phone number changed after the code was requested.
				if(!lastPhone.equals(phoneEdit.getText().toString())){
					Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
					break;
				}
				// Checks run in this order: phone, code, address, nickname, unchanged phone,
				// agreement; only when all pass is the form posted.
				if (agreeCheckBox.isChecked()) {
					postRegistration();
					// resultCode can be read right away because postRegistration finished on this
					// thread.
					if(resultCode ==0){
						Toast.makeText(SCMarketActivate.this, "", Toast.LENGTH_SHORT).show();
						// The overridden finish also starts LoginActivity, and then JYHToPSW is
						// started.
						finish();
						intent = new Intent(this, JYHToPSW.class);
						startActivity(intent);
					}else if(resultCode ==1){
						Toast.makeText(SCMarketActivate.this, "", Toast.LENGTH_SHORT).show();
						// Result 1 clears both the field and the stored invite code so another can
						// be entered.
						inviteCode = "";
						inviteCodeEdit.setText("");
					}
					else{
						Toast.makeText(SCMarketActivate.this, "", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(SCMarketActivate.this, "请同意注册协议",
							Toast.LENGTH_SHORT).show();
				}

				break;
			case R.id.agreementLayout:
				intent = new Intent(this, AgreeActivity.class);
				intent.putExtra("", "");
				startActivity(intent);
				
				break;

			default:
				break;
			}
		}
	}
	private String inviteCode = "";
	/**
	 * Every finish, including the one after a successful activation, also opens LoginActivity.
	 */
	@Override
	public void finish() {
		super.finish();
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so no tick touches the button after the activity is destroyed.
		codeTimer.cancel();
		super.onDestroy();
	}
}
