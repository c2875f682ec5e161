/*
 * Shows one seller's profile, identified by the note of an OrderInfo passed in the launching
 * intent. onCreate binds the views, fetches the profile synchronously with Apache HttpClient and
 * copies the parsed fields into the views. Its buttons open chat, password change or data change
 * for the same user id.
 */
package cn.zalvorio.pfbapp.sc.seller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SCSellersDetail extends Activity implements View.OnClickListener{
	private Button chatButton;
	private Button callButton;
	private OrderInfo user;
	private Intent intent;
	private LinearLayout rootLayout;
	private Button modifyPasswordButton;
	private Button modifyDataButton;
	private TextView nameView, deptView, userNameView, commTypeView, phoneView, orgView;
	private ImageView avatarView;
	private ImageLoader imageLoader;
	
	/**
	 * These are filled only when the profile request succeeds; otherwise they are still null when
	 * onCreate sets the views.
	 */
	private String userName,realName,deptName,orgId,commType,attachId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page_sellerslist31);
		intent = getIntent();
		rootLayout = (LinearLayout) findViewById(R.id.llTop);
		avatarView = (ImageView) findViewById(R.id.avatarView);
		commTypeView = (TextView) findViewById(R.id.commTypeText);
		userNameView = (TextView) findViewById(R.id.colorExp);
		nameView = (TextView) findViewById(R.id.colorYuan);
		phoneView = (TextView) findViewById(R.id.phoneView);
		orgView = (TextView) findViewById(R.id.orgEdit);
		chatButton = (Button) findViewById(R.id.chat_button);
		callButton = (Button) findViewById(R.id.call_button);
		modifyPasswordButton = (Button) findViewById(R.id.modifyPasswordButton);
		modifyDataButton = (Button) findViewById(R.id.modifyDataButton);
		deptView = (TextView) findViewById(R.id.deptView);
		
		RowViews.addRow(this, "", rootLayout);
		chatButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		modifyPasswordButton.setOnClickListener(this);
		modifyDataButton.setOnClickListener(this);
		// The OrderInfo extra must be present, because its note serves as the user id for the
		// request and for every button.
		user = (OrderInfo) intent.getSerializableExtra("");
		String userId =user.getNote();
		 
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userId", userId);
			// The JSON body travels URL-encoded as the jsonData query parameter of the POST, for
			// example jsonData=%7B%22userId%22%3A%2242%22%7D for user 42.
			String jsonData = "jsonData="+ URLEncoder.encode(jsonObject.toString());
			String dataUrl = ApiUrls.userInfoSelectByUserIdUrl;// 打开数据接口路径
			HttpPost httpPost = new HttpPost(dataUrl + "?" + jsonData);
			DefaultHttpClient client = new DefaultHttpClient();
			// execute blocks until the server replies, so onCreate does not return before then.
			HttpResponse httpResponse = client.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			String strResult = EntityUtils.toString(entity);
			JSONObject json = new JSONObject(strResult);
			System.out.println("+============userId=============+" + userId);
			System.out.println("" + json);
			// Only a result of 0 is read; any other value leaves every field null.
			if (json.getString("result").toString().equals("0")) {
				JSONObject profile = json.getJSONObject("auUser");
				userName = profile.getString("userName");
				// org.json returns the text null for a JSON null, so each of these fields is
				// mapped to empty text, while attachId is used as is.
				if (profile.getString("realName").equals("null")) {
					realName = "";
				}else{
					realName = profile.getString("realName");
				}
				if (profile.getString("deptName").equals("null")) {
					deptName = "";
				}else{
					deptName = profile.getString("deptName");
				}
				if (profile.getString("orgId").equals("null")) {
					orgId = "";
				}else{
					orgId = profile.getString("orgId");
				}
				if (profile.getString("userCommType").equals("null")) {
					commType = "";
				}else{
					commType = profile.getString("userCommType");
				}
				attachId = profile.getString("attachId");
			}
		} catch (Exception e) {
			// Network, HTTP or parse failures are printed, and the screen still shows with
			// whatever fields were set before the failure.
			e.printStackTrace();
		}
		userNameView.setText(userName);
		nameView.setText(realName);
		commTypeView.setText(commType);
		// The phone view shows the session's department name, not a value from this profile.
		phoneView.setText(UserSession.getInstance().getDeptName());
		orgView.setText(orgId);
		imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage("" + attachId, avatarView);
		deptView.setText(deptName);
	}
	
	@Override
	public void onClick(View v) {
		// Each target gets the same user id under the userId extra; the call button is registered
		// but reaches default and does nothing.
		switch (v.getId()) {
		case R.id.chat_button:
			Intent intent = new Intent(this, ChatActivity.class);
			intent.putExtra("userId", user.getNote());
			startActivity(intent);
			break;
		case R.id.modifyPasswordButton:
			Intent modifyPasswordIntent = new Intent(this, SCSellersModifyPassword.class);
			modifyPasswordIntent.putExtra("userId", user.getNote());
			startActivity(modifyPasswordIntent);
			break;
		case R.id.modifyDataButton:
			Intent modifyDataIntent = new Intent(this, SCSellersModifyData.class);
			modifyDataIntent.putExtra("userId", user.getNote());
			startActivity(modifyDataIntent);
			break;
		default:
			break;
		}
		
	}
}
