/*
 * Password change screen. On submit the checks run in order: the old password must match the
 * session copy, the new one must not be empty, it must equal the confirmation and it must be at
 * least 6 characters. The first check that fails shows a toast and stops. Once all pass, a JSON
 * form is posted to userEditPwdUrl; on result 0 the session password is updated and the activity
 * finishes. The post runs synchronously on the UI thread, which the StrictMode policy set in
 * onCreate allows.
 */
package cn.zalvorio.pfbapp.cgs.myselfe.setting;

import android.app.Activity;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CGSMySettingModifyPWDActivity extends Activity implements
		View.OnClickListener {

	private LinearLayout layout;

	private EditText oldPwdInput;
	private EditText newPwdInput;

	private EditText confirmPwdInput;

	private Button submitButton;

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.cgs_sell_detail_btn_submit: {
			// Compares against the password held in UserSession; a mismatch falls through to the
			// toast in the outer else.
			if (UserSession.getInstance().getPassword()
					.equals(oldPwdInput.getText().toString())) {
				if (StringUtils.isEmpty(newPwdInput.getText().toString())) {
					Toast.makeText(this, "密码不能为空，请重新输入....", Toast.LENGTH_SHORT).show();
				} else if (newPwdInput.getText().toString()
						.equals(confirmPwdInput.getText().toString())) {
					// length() counts characters, so "12345" is rejected and "123456" passes. The
					// check runs after the equality test, so only the new field needs measuring.
					if (newPwdInput.getText().toString().length() < 6) {
						Toast.makeText(this, "密码不能少于6位，请重新输入....", Toast.LENGTH_SHORT)
								.show();
					} else {
						try {
							JSONObject jsonData = new JSONObject();
							jsonData.put("userNewPwd", newPwdInput.getText().toString());
							jsonData.put("userName", UserSession.getInstance().getUserName());
							jsonData.put("", oldPwdInput.getText().toString());
							// The JSON is sent as the single form field jsonData, URL-encoded as
							// UTF-8.
							List<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("jsonData", jsonData.toString()));
							HttpPost httpPost = new HttpPost(ApiUrls.userEditPwdUrl);
							httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
							HttpClient httpClient = new DefaultHttpClient();
							HttpResponse httpResponse = httpClient.execute(httpPost);
							// The body is read as a string and parsed; a body that is not JSON
							// throws into the catch below.
							String response = EntityUtils.toString(httpResponse.getEntity());
							JSONObject detailJSON = new JSONObject(response);
							System.out.println("==============="
									+ detailJSON.toString());

							if (detailJSON.get("result").toString().equals("0")) {
								Toast.makeText(this, "", Toast.LENGTH_LONG)
										.show();
								// The session copy changes only on success, so the next
								// old-password check compares against the new value.
								UserSession.getInstance().setPassword(
										newPwdInput.getText().toString());
								this.finish();
							} else {
								Toast.makeText(this, "",
										Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							// A network or JSON failure is only logged: no toast appears and the
							// activity stays open.
							e.printStackTrace();
						}
					}

				} else {
					Toast.makeText(this, "两次密码不一致，请重新输入....", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(this,
						"", Toast.LENGTH_SHORT).show();
			}
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_setting_modifypwd);
		// Lets onClick do network I/O on the main thread without a NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		layout = (LinearLayout) findViewById(R.id.phone_root_layout);
		RowViews.addRow(this, "", layout);

		oldPwdInput = (EditText) findViewById(R.id.cgs_sell_detail_pwd_old);
		newPwdInput = (EditText) findViewById(R.id.cgs_sell_detail_pwd_new);
		confirmPwdInput = (EditText) findViewById(R.id.cgs_sell_detail_pwd_re);
		submitButton = (Button) findViewById(R.id.cgs_sell_detail_btn_submit);

		submitButton.setOnClickListener(this);
	}

}
