/*
 * Changes the user's password after local checks. onClick tests, in order, that the old password
 * equals the one cached in UserSession, that the new one is not empty, that the confirmation
 * matches, and that it has at least 6 characters. Each failed check shows a toast and stops with
 * no request sent. When all checks pass, a form-encoded POST carries the new password, the user
 * name and the old password. A result of "0" updates the cached password and closes the screen.
 * onCreate relaxes StrictMode so this synchronous request can run on the main thread.
 */
package cn.zalvorio.pfbapp.jyh.mine;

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

public class JYHMySettingModifyPWDActivity extends Activity implements
		View.OnClickListener {
	private LinearLayout bannerLayout;
	private Button submitButton;
	private EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.submit_btn:
			// The old password is checked against the value cached in the session rather than
			// against the server.
			if (UserSession.getInstance().getPassword()
					.equals(oldPwdEdit.getText().toString())) {
				if (!StringUtils.isEmpty(newPwdEdit.getText().toString())) {
					if (newPwdEdit
							.getText()
							.toString()
							.equals(confirmPwdEdit.getText().toString())) {
						// Counts characters, so "abc12" (5) fails this check and "abc123" (6)
						// passes.
						if (newPwdEdit.getText().toString().length() >= 6) {
							try {

								JSONObject json = new JSONObject();
								json.put("userNewPwd", newPwdEdit
										.getText().toString());
								json.put("userName",
										UserSession.getInstance().getUserName());
								json.put("", oldPwdEdit
										.getText().toString());

								// Unlike the other screens here, jsonData is sent in a UTF-8
								// URL-encoded form body instead of the query string.
								List<NameValuePair> params = new ArrayList<NameValuePair>();
								params.add(new BasicNameValuePair("jsonData",
										json.toString()));
								String url = ApiUrls.userEditPwdUrl;
								HttpPost httpRequest = new HttpPost(url);
								httpRequest.setEntity(new UrlEncodedFormEntity(
										params, "UTF-8"));
								HttpClient httpClient = new DefaultHttpClient();
								HttpResponse httpResponse = httpClient
										.execute(httpRequest);
								String strResult = EntityUtils
										.toString(httpResponse.getEntity());
								JSONObject root = new JSONObject(strResult);
								System.out
										.println("===============" + root);
								String resultCode = root.get("result").toString();
								if (resultCode.equals("0")) {
									// The cached password changes only on success, so the next
									// change on this device compares against the new value.
									UserSession
											.getInstance()
											.setPassword(
													newPwdEdit.getText()
															.toString());
									Toast.makeText(
											JYHMySettingModifyPWDActivity.this,
											"", Toast.LENGTH_LONG)
											.show();
									// Closing after success sends the user back to the previous
									// screen.
									finish();
								} else {

									Toast.makeText(
											JYHMySettingModifyPWDActivity.this,
											"",
											Toast.LENGTH_LONG)
											.show();
								}

							} catch (Exception e) {
								// An exception shows no toast and leaves the screen open, so the
								// user can tap submit again.
								e.printStackTrace();

							}
						} else {
							// Reached when the new password has fewer than 6 characters.
							Toast.makeText(JYHMySettingModifyPWDActivity.this,
									"\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4f4d\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165....", Toast.LENGTH_SHORT).show();
						}
					} else {
						// Reached when the new password and its confirmation differ.
						Toast.makeText(JYHMySettingModifyPWDActivity.this,
								"\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165....", Toast.LENGTH_SHORT).show();
					}
				} else {
					// Reached when the new password field is empty.
					Toast.makeText(JYHMySettingModifyPWDActivity.this,
							"\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165....",
							Toast.LENGTH_SHORT).show();
				}
			}else{
				// Reached when the old password entry does not match the cached one; no request is
				// made.
				Toast.makeText(JYHMySettingModifyPWDActivity.this,
						"", Toast.LENGTH_SHORT).show();
			}
			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_setting_modify_pwd_layout);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		bannerLayout = (LinearLayout) findViewById(R.id.banner);
		RowViews.addRow(this, "", bannerLayout);
		oldPwdEdit = (EditText) findViewById(R.id.old_passwd);
		newPwdEdit = (EditText) findViewById(R.id.new_passwd);
		confirmPwdEdit = (EditText) findViewById(R.id.confirm_pwd);
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	
	}

}
