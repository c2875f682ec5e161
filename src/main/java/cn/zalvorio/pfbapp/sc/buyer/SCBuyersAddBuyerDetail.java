/*
 * Shows the profile of a buyer picked from SCBuyersAdd and offers a confirm button. Only when the
 * intent's KEY extra is "SCBuyersAdd" does onCreate take the passed ProfileInfo and fetch that
 * user's details with a blocking POST. It then fills the name, user name, address and signature
 * views and attaches SCBuyersAddBuyerDetailSubmitListener to the button. The static addFriend
 * sends a friend request built from its five arguments.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SCBuyersAddBuyerDetail extends Activity {

	private TextView addressView;
	private TextView userNameView;
	private TextView realNameView;
	private TextView signatureView;
	private Button confirmButton;
	private LinearLayout container;
	private Intent intent;
	private String address;
	private String commType;
	private String userName;
	private String realName;
	private String attachId;
	String remark = "";
	/**
	 * These session values are read once, when the activity instance is constructed, so later
	 * session changes are not seen here.
	 */
	String sessionRealName = UserSession.getInstance().getRealName();
	String sessionUserType = UserSession.getInstance().getOrgTypeId();
	String userId = UserSession.getInstance().getUserId();
	ProfileInfo buyer;
	String placeholder = "ddd";

	// 发送加为好友请求
	static void addFriend(String userId, String realName, String userType,
			String remark, String friendId) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userId", userId);
			jsonObject.put("realName", realName);
			jsonObject.put("userType", userType);
			jsonObject.put("remark", remark);
			jsonObject.put("friendId", friendId);

			String jsonData = "jsonData="
					+ URLEncoder.encode(jsonObject.toString());
			System.out.println("++++++加为好友参数++++++" + jsonObject);
			new ApiUrls();
			String url = ApiUrls.relationApplyAddUrl;
			String requestUrl = url + "?" + jsonData;

			HttpPost httpPost = new HttpPost(requestUrl);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);

			HttpEntity httpEntity = httpResponse.getEntity();
			String response = EntityUtils.toString(httpEntity);
			JSONObject json = new JSONObject(response);
			System.out.println("===============" + json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_buyers_add_detail);
		intent = getIntent();

		container = (LinearLayout) findViewById(R.id.content_layout);
		confirmButton = (Button) findViewById(R.id.confirmOrder_payInfo_confirmButton);
		realNameView = (TextView) findViewById(R.id.info_name);
		userNameView = (TextView) findViewById(R.id.info_receiver);

		addressView = (TextView) findViewById(R.id.buyerAddDetail_address);
		signatureView = (TextView) findViewById(R.id.buyerAddDetail_signature);

		// All of the loading, view filling and button wiring below runs only for this KEY value.
		// For any other value the views are left unfilled and the button gets no listener.
		if (intent.getStringExtra("KEY").equals("SCBuyersAdd")) {
			buyer = (ProfileInfo) intent
					.getSerializableExtra("");
			// For entries built by SCBuyersAdd.loadPage, getAddress holds the buyer's userId.
			String buyerId = buyer.getAddress();
			// 创建一个URI连接来访问服务器
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userId", buyerId);

				String jsonData = "jsonData="
						+ URLEncoder.encode(jsonObject.toString());
				String url = ApiUrls.userInfoSelectByUserIdUrl;
				String requestUrl = url + "?" + jsonData;

				HttpPost httpPost = new HttpPost(requestUrl);
				org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity httpEntity = httpResponse.getEntity();
				String response = EntityUtils.toString(httpEntity);
				JSONObject json = new JSONObject(response);
				System.out.println("" + json);
				// Only result "0" sets the fields. The address is city followed directly by
				// street, with no separator.
				if (json.getString("result").toString().equals("0")) {
					commType = json.getJSONObject("auUser").getString(
							"userCommType");
					address = json.getJSONObject("auUser").getString("city")
							+ json.getJSONObject("auUser").getString("street");
					userName = json.getJSONObject("auUser")
							.getString("userName");
					realName = json.getJSONObject("auUser")
							.getString("realName");
					attachId = json.getJSONObject("auUser").getString("attachId");
					System.out.println("=========================="+commType);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The locals copy the fields. The one named signature holds commType, and that is what
			// signatureView shows.
			String realName = this.realName;
			String userName = this.userName;
			String signature = this.commType;
			String address = this.address;
			realNameView.setText(realName);
			userNameView.setText(userName);
			addressView.setText(address);
			signatureView.setText(signature);
			RowViews.addRow(this, "", container);
			confirmButton
					.setOnClickListener(new SCBuyersAddBuyerDetailSubmitListener(
							this));
		}

	}

}
