/*
 * Lets a seller set a new password for the user whose id arrives in the launching intent's
 * "userId" extra. onCreate fetches that user's profile, keeps four of its fields, then binds the
 * layout and shows them with a thumbnail above the two password boxes. onClick checks the two
 * entries, posts the new password with the same userId through StringUtils.postJson and reports
 * the outcome in a toast. userId is the only value both paths share, so onCreate must have read it
 * before any submit.
 */
package cn.zalvorio.pfbapp.sc.seller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.ImageDownloader;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.net.URLEncoder;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SCSellersModifyPassword extends Activity implements View.OnClickListener{
	
	LinearLayout container;

	private EditText passwordEdit;
	private EditText confirmEdit;
	private Button submitButton;
	
	private ImageView avatarView;
	private TextView nameView;
	private TextView typeView;
	private TextView deptView;
	
	private String userId;
	/**
	 * Profile values copied from the server reply in onCreate; they stay null if the reply's
	 * result is not "0" or the request throws.
	 */
	private String commType;
	private String realName;
	private String attachId;
	private String deptName;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:

			// The checks run in order and each stops at its first failure: an empty box, then a
			// mismatch, then too short a length.
			if (StringUtils.isEmpty(passwordEdit.getText().toString())||StringUtils.isEmpty(confirmEdit.getText().toString())) {
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (!passwordEdit.getText().toString().equals(confirmEdit.getText().toString())) {
				Toast.makeText(this, "两次密码输入不一致，请重新输入....", Toast.LENGTH_SHORT).show();
				return ;
			}
			
			// length() counts the characters of the first box, which already equals the second at
			// this point; for example "abc12" has 5 and is refused, while "abc123" passes.
			if (passwordEdit.length() < 6) {
				Toast.makeText(this, "为了您帐号的安全,密码请不要少于6为....", Toast.LENGTH_SHORT).show();
				return ;
			}
			
			
			
			try {

				JSONObject json = new JSONObject();
				json.put("password", passwordEdit.getText().toString());
				json.put("userId", userId);
				
				// Any exception from posting or parsing lands in the catch below, which only logs
				// it, so the user sees no toast in that case.
				String result = StringUtils.postJson(ApiUrls.userEditInfoUrl, json);

				JSONObject jsonObject = new JSONObject(result);

				System.out.println("+++++++++++++++"+userId);
				System.out.println("==============="+jsonObject);

				String resultCode = jsonObject.get("result").toString();

				// Only the string "0" under "result" counts as accepted; any other value shows the
				// generic error toast.
				if (resultCode.equals("0")) {
					Toast.makeText(this, "", Toast.LENGTH_SHORT).show();

					
				} 
				else
					Toast.makeText(this, "系统出现错误，请稍后再试....", Toast.LENGTH_SHORT).show();

			} catch (Exception e) {

				e.printStackTrace();
			}
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sc_sellers_modify_password);
		
		userId = this.getIntent().getStringExtra("userId");
		
		// Load the user's profile shown above the password fields
		try {

			JSONObject json = new JSONObject();
			json.put("userId", userId);

			// The JSON travels as a single URL-encoded "jsonData" query parameter on a POST with
			// no body, so {"userId":"7"} becomes jsonData=%7B%22userId%22%3A%227%22%7D.
			String jsonData = "jsonData="+ URLEncoder.encode(json.toString());
			String url = ApiUrls.userInfoSelectByUserIdUrl;
			HttpPost httpPost = new HttpPost(url + "?" + jsonData);
			DefaultHttpClient client = new DefaultHttpClient();
			// execute blocks until the reply arrives, so onCreate does not go on to bind the views
			// before the profile is known.
			org.apache.http.HttpResponse response = client.execute(httpPost);
			String result = EntityUtils.toString(response.getEntity());

			JSONObject jsonObject = new JSONObject(result);

			System.out.println("+============userId=============+"+ userId);
			System.out.println("" + jsonObject);

			String resultCode = jsonObject.getString("result").toString();
			if (resultCode.equals("0")) {

				// The profile sits under "auUser"; getString throws if any of the four keys is
				// missing, and fields assigned before that key keep their values.
				JSONObject profile = jsonObject.getJSONObject("auUser");

				commType = profile.getString("userCommType");
				realName = profile.getString("realName");
				attachId = profile.getString("attachId");
				deptName = profile.getString("deptName");
			}
		
		}catch (Exception e) {
				
			e.printStackTrace();
		}
		
		container = (LinearLayout) findViewById(R.id.container);
		
		RowViews.addRow(this,"", container);
		
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		confirmEdit = (EditText) findViewById(R.id.confirm_edit);
		
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		
		avatarView=(ImageView) findViewById(R.id.user_avatar_view);
		nameView=(TextView) findViewById(R.id.user_name_view);
		typeView=(TextView) findViewById(R.id.user_type_view);
		deptView=(TextView) findViewById(R.id.user_dept_view);
		
		// "" + attachId turns a null id into the text "null" before it reaches downloadThumbnail.
		avatarView.setImageBitmap(ImageDownloader.downloadThumbnail("" + attachId));
		nameView.setText(realName);
		deptView.setText(deptName);
		typeView.setText(commType);
	}

}
