/*
 * Changes the logged-in user's password. onClick checks that the old, new and confirm fields are
 * all filled and that new equals confirm. It then posts a jsonData form field holding the new
 * password, the session user name and the old password to userEditPwdUrl on the main thread. When
 * the server's result is "0", the new password is also stored in UserSession.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SCMySettingModifyPWD extends Activity implements OnClickListener {

	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;
	private Button submitButton;
	private LinearLayout rootLayout;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.paasetting_pwd_submit:
			// If any of the three fields is empty, one message is shown here, before the match
			// check runs.
			if (StringUtils.isEmpty(newPwdEdit.getText().toString()) || StringUtils.isEmpty(confirmPwdEdit.getText().toString()) || StringUtils.isEmpty(oldPwdEdit.getText().toString())) {
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			} else if (newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {			 
			
						// Reached only when new and confirm are equal, e.g. "abc" and "abc"; "abc"
						// and "abd" go to the mismatch toast instead.
						try {
							JSONObject json = new JSONObject();
							json.put("userNewPwd", newPwdEdit.getText().toString());	//新密码
							json.put("userName", UserSession.getInstance().getUserName());
							// The old password is sent under its own key, next to userNewPwd and
							// userName.
							json.put("", oldPwdEdit.getText().toString());	//旧密码
							List<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("jsonData", json.toString()));
							String url = ApiUrls.userEditPwdUrl;
							HttpClient client = new DefaultHttpClient();
							HttpPost request = new HttpPost(url);
							request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
							// Blocks the UI thread; the permitAll policy set in onCreate lets the
							// network call through.
							HttpResponse response = client.execute(request);
							String strResult = EntityUtils.toString(response.getEntity());
							JSONObject result = new JSONObject(strResult);
							System.out.println("==============="+result);
							// A reply without a result field throws and lands in the catch, so the
							// session password stays unchanged.
							if (result.get("result").toString().equals("0")) {
								Toast.makeText(this, "", Toast.LENGTH_LONG).show();
								// The session copy is replaced only after the server reports
								// success, keeping it equal to the password the server accepted.
								UserSession.getInstance().setPassword(newPwdEdit.getText().toString());
								
							}else {
								Toast.makeText(this, "", Toast.LENGTH_LONG).show();
							}
							
						 } catch (Exception e) {
						 // Errors are only printed; the user sees no message.
						 e.printStackTrace();
					}
				}

			else {
				Toast.makeText(this, "请两次输入相同密码", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paasetting_pwd);
		      // Needed for the synchronous request made in onClick.
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		rootLayout=(LinearLayout) findViewById(R.id.scsetting_root);
		RowViews.addRow(this, "", rootLayout);		//模板	

		oldPwdEdit=(EditText) findViewById(R.id.paasetting_pwd_old);
		newPwdEdit=(EditText) findViewById(R.id.paasetting_pwd_new);
		confirmPwdEdit=(EditText) findViewById(R.id.paasetting_pwd_confirm);
		submitButton=(Button) findViewById(R.id.paasetting_pwd_submit);
		submitButton.setOnClickListener(this);

	}

}
