/*
 * Shows a read-only seller profile for the user id passed as the userID extra and offers a chat
 * button. onCreate binds the views, fetches the profile synchronously by POST and writes each
 * field into its view as soon as it is parsed. org.json delivers a JSON null as the text null, and
 * each such field is shown as empty text.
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
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SCSellersDetail2 extends Activity implements View.OnClickListener{
	private ImageView avatarView;
	private LinearLayout rootLayout;
	private Button chatButton;
	private Intent intent;
	private TextView deptView, signatureView, receiverView, streetView, commTypeView;
	private ImageLoader imageLoader;
	/**
	 * Starts empty and is replaced by the intent extra in onCreate.
	 */
	private String userId = "";
	
	@Override
	public void onClick(View v) {
		if (v != null) {
			switch (v.getId()) {
			case R.id.chat_button:
				Intent intent = new Intent(this, ChatActivity.class);
				intent.putExtra("userId", userId);
				startActivity(intent);
				// finish removes this screen, so leaving the chat returns to the screen before it.
				finish();
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page_sellerslist32);
		intent = getIntent();
		// The extra key here is userID, not the userId used by the sibling screens; a caller that
		// uses the other spelling leaves userId null.
		userId=intent.getStringExtra("userID");
		rootLayout = (LinearLayout) findViewById(R.id.llTop);
		RowViews.addRow(this, "", rootLayout);
		avatarView = (ImageView) findViewById(R.id.avatarView1);
		deptView = (TextView) findViewById(R.id.nameTitle);
		signatureView = (TextView) findViewById(R.id.signatureView);
		receiverView = (TextView) findViewById(R.id.receiverView);
		streetView = (TextView) findViewById(R.id.streetView);
		commTypeView = (TextView) findViewById(R.id.commTypeView);
		chatButton = (Button) findViewById(R.id.chat_button);
		chatButton.setOnClickListener(this);
		imageLoader = ImageLoader.getInstance();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userId", userId);
			// The request carries the JSON as the URL-encoded jsonData query parameter, as in the
			// other seller screens.
			String jsonData = "jsonData=" + URLEncoder.encode(jsonObject.toString());
			String dataUrl = ApiUrls.userInfoSelectByUserIdUrl;// 打开数据接口路径
			HttpPost httpPost = new HttpPost(dataUrl + "?" + jsonData);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			String strResult = EntityUtils.toString(entity);
			JSONObject json = new JSONObject(strResult);
			// Any result other than 0 leaves every view with its layout text.
			if (json.getString("result").toString().equals("0")) {
				JSONObject profile = json.getJSONObject("auUser");
				String attachId = profile.getString("attachId");
				// The avatar is requested as soon as attachId is parsed, before the text fields
				// are filled.
				imageLoader.displayImage("" + attachId, avatarView);
				String deptName = profile.getString("deptName");
				if (deptName.equals("null")) {
					deptView.setText("");
				}else{
					deptView.setText("" + deptName);
				}
				String signature = profile.getString("userSignature");
				if (signature.equals("null")) {
					signatureView.setText("");
				}else{
					signatureView.setText("" + signature);
				}
				String receiver = profile.getString("receiver");
				if (receiver.equals("null")) {
					receiverView.setText("");
				}else{
					receiverView.setText("" + receiver);
				}
				String street = profile.getString("street");
				if (street.equals("null")) {
					streetView.setText("");
				}else{
					streetView.setText("" + street);
				}
				String commType = profile.getString("userCommType");
				if (commType.equals("null")) {
					commTypeView.setText("");
				}else{
					commTypeView.setText("" + commType);
				}
			}
		} catch (Exception e) {
			// Because each view is set while parsing, a failure part-way leaves the earlier views
			// filled and the later ones untouched.
			e.printStackTrace();
		}
	}
}
