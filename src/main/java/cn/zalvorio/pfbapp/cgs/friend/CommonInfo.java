/*
 * Shows another user's public profile and offers friend actions that depend on which intent extra
 * opened the screen. onCreate tests a series of string extras. Each profile branch calls
 * loadUserInfo, which synchronously posts the user id to the user info endpoint and stores the
 * reply in fields; bindUserInfo then copies those fields into the views, and the two buttons get
 * listeners for that case. The static helpers each send one JSON payload to a relation endpoint.
 * agreementApply leaves its parsed reply in the agreementResult field, and addFriend reduces the
 * reply to a status code string.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 用户公共信息
 * 
 */
public class CommonInfo extends Activity {
	/**
	 * Filled by loadUserInfo from the auUser reply, along with the profile fields below.
	 */
	String deptId;
	// 定义成员变量
	private ImageView avatarView; // 图像
	private TextView streetView; // 公司地址
	private TextView commTypeView; // 经营类型
	private TextView userNameView; // 公司名称
	private TextView realNameView; // 联系人
	private LinearLayout buttonBar;
	private Button secondaryButton;
	private Button primaryButton;
	ProfileInfo buyerInfo;
	private Intent intent;
	private ImageLoader imageLoader;
	/**
	 * These profile fields are set only by loadUserInfo; they stay null if the lookup has not run
	 * or its result was not "0".
	 */
	private String userCommType;
	private String street;
	private String userName;
	private String realName;
	private String attachId;

	/**
	 * The four texts come in as parameters, but the avatar reads the attachId field directly, so
	 * loadUserInfo must run first or the image key is built from null.
	 */
	private void bindUserInfo(String realName, String userName,
			String userCommType, String street) {
		// 定义 平台用户公共信息
		realNameView.setText(realName);
		userNameView.setText(userName);
		streetView.setText(street);
		commTypeView.setText(userCommType);
		imageLoader.displayImage("" + attachId, avatarView);
	}

	/**
	 * Holds the parsed reply of the last agreementApply; it is null until then, and it keeps its
	 * old value if that call fails before parsing.
	 */
	JSONObject agreementResult = null;

	/**
	 * Sends userId and friendId to the relation delete endpoint as a URL-encoded query parameter
	 * on a POST with no body. A result of "0" shows one toast and anything else shows the error
	 * toast. An exception is only printed, so no toast appears. The toast uses the passed activity
	 * as its context.
	 */
	static void submitFriendRelation(CommonInfo info, String userId,
			String friendId) {
		try {
			JSONObject jsob = new JSONObject();
			jsob.put("userId", userId);
			jsob.put("friendId", friendId);

			// The JSON text is percent-encoded so it can travel in the query string after
			// jsonData=.
			String jsonData = "jsonData=" + URLEncoder.encode(jsob.toString());
			System.out.println("++++++++++++" + jsob);
			new ApiUrls();
			String url = ApiUrls.relationDeleteUrl;

			HttpPost request = new HttpPost(url + "?" + jsonData);

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(request);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(strResult);
			System.out.println("===============" + json);
			System.out.println("===============" + jsob);
			// getString throws if the reply has no result key, which drops into the catch with no
			// message shown.
			if (json.getString("result").equals("0")) {
				Toast.makeText(info, "", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(info, "系统出错，请稍后再试...",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts applyId, userId, friendId and the note to the relation apply endpoint. Nothing is
	 * returned; the caller reads info.agreementResult after this synchronous call finishes.
	 */
	static void agreementApply(CommonInfo info, String applyId,
			String userId, String friendId, String note) {
		try {
			JSONObject jsob = new JSONObject();
			jsob.put("applyId", applyId);
			jsob.put("userId", userId);
			jsob.put("friendId", friendId);
			jsob.put("", note);

			String jsonData = "jsonData=" + URLEncoder.encode(jsob.toString());
			String url = ApiUrls.relationApplyUrl;

			HttpPost request = new HttpPost(url + "?" + jsonData);

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(request);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			// 结果保存在 agreementResult 中
			JSONObject json = info.agreementResult = new JSONObject(strResult);
			System.out.println("===============agreementApply" + json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts only applyId to the refuse endpoint and prints the reply, so a caller cannot tell
	 * whether the refusal succeeded.
	 */
	static void refuseApply(String applyId) {
		try {
			JSONObject jsob = new JSONObject();
			jsob.put("applyId", applyId);

			String jsonData = "jsonData=" + URLEncoder.encode(jsob.toString());
			System.out.println("++++++++++++" + jsob);
			new ApiUrls();
			String url = ApiUrls.relationRefuseUrl;

			HttpPost request = new HttpPost(url + "?" + jsonData);

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(request);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(strResult);
			System.out.println("===============" + json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "0" or "2" when the server's result equals those values, and "3" otherwise. For
	 * example, HTTP 200 with result "1" matches neither branch, falls out of the try and returns
	 * "3". A non-200 status or any exception also gives "3". The sender's id, name and type come
	 * from the session.
	 */
	static String addFriend(String remark, String friendId) {

		try {
			// 设置上传的参数
			JSONObject jsob = new JSONObject();
			jsob.put("userId", UserSession.getInstance().getUserId());
			jsob.put("realName", UserSession.getInstance().getRealName());
			jsob.put("userType", UserSession.getInstance().getIsSys());
			jsob.put("remark", remark);
			jsob.put("friendId", friendId);
			String url = ApiUrls.relationApplyAddUrl;
			System.out.println("-------------" + jsob.toString());

			HttpClient client = new DefaultHttpClient();
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			params.add(new BasicNameValuePair("jsonData", jsob.toString()));

			HttpPost post = new HttpPost(url);

			try {
				// Unlike the query-string helpers above, this one sends jsonData as a UTF-8 form
				// body.
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
						"UTF-8");
				post.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				post.addHeader("Accept-Charset", "");
				post.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				post.addHeader("Connection", "Keep-Alive");
				post.addHeader("Cache-Control", "no-cache");
				post.addHeader("Content-Type",
						"application/x-www-form-urlencoded");

				post.setEntity(entity);
				HttpResponse response = client.execute(post);
				System.out.println("====code======="
						+ response.getStatusLine().getStatusCode());
				String content = EntityUtils.toString(response.getEntity());
				if (HttpStatus.SC_OK == response.getStatusLine()
						.getStatusCode()) {

					JSONObject result = new JSONObject(content);
					System.out.println("param------------------------->"
							+ jsob);
					System.out.println("======================" + result);

					// get(...).toString() makes a numeric 0 and a string "0" compare the same.
					if (result.get("result").toString().equals("0")) {
						return "0";

					} else if (result.get("result").toString().equals("2")) {
						return "2";
					}
				} else {
					System.out.println("");
					return "3";
				}

				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "3";
	}

	/**
	 * The first two extra checks are independent ifs, so both can run; the remaining checks form
	 * one if/else chain in which only the first match runs. Every profile branch calls
	 * loadUserInfo before bindUserInfo, because the binder reads fields that the loader fills.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cgscommoninfo);
		this.intent = getIntent();

		this.avatarView = (ImageView) findViewById(R.id.profile_avatar);
		this.streetView = (TextView) findViewById(R.id.profile_street);

		this.commTypeView = (TextView) findViewById(R.id.profile_commtype);
		this.userNameView = (TextView) findViewById(R.id.profile_username);

		this.realNameView = (TextView) findViewById(R.id.profile_contact);

		this.buttonBar = (LinearLayout) findViewById(R.id.buttons);
		this.secondaryButton = (Button) findViewById(R.id.secondaryButton);
		this.primaryButton = (Button) findViewById(R.id.primaryButton);

		this.imageLoader = ImageLoader.getInstance();

		// 点击消息,跳转过来
		if (intent.getStringExtra("CGSMessageActivity") != null) {

			RowViews.addRow(this,"",buttonBar);

			// The button caption is the value carried by the extra itself.
			primaryButton.setText(intent.getStringExtra("CGSMessageActivity"));
			secondaryButton.setVisibility(View.GONE);
			primaryButton.setOnClickListener(new SendMessageClickListener(this));

		}
		// The user id comes from OrderInfo.getNote(), which the seller search screen fills with
		// the userId from its list reply.
		if (intent.getStringExtra("CGSSellersActivity") != null) {
			// 用户信息
			OrderInfo user = (OrderInfo) intent
					.getSerializableExtra("");
			loadUserInfo(user.getNote());
			String USerId = "" + attachId;
			bindUserInfo(realName, userName, userCommType, street);

			RowViews.addRow(this,"",buttonBar);
			primaryButton.setText("");
			primaryButton.setOnClickListener(new AcceptFriendClickListener(
					this, user));
			secondaryButton.setOnClickListener(new OpenGoodsClickListener(this));
		}
		if (intent.getStringExtra("") != null) {

			RowViews.addRow(this,"",buttonBar);
			// 用户信息
			OrderInfo user = (OrderInfo) intent.getSerializableExtra("");

			// For an incoming request, the accept and refuse listeners both receive the OrderInfo
			// that describes the applicant.
			primaryButton.setText("同意添加好友");
			secondaryButton.setText("拒绝添加好友");
			loadUserInfo(user.getNote());
			String USerId = "" + attachId;
			bindUserInfo(realName, userName, userCommType, street);
			primaryButton.setOnClickListener(new AddFriendClickListener(this,
					user));
			secondaryButton.setOnClickListener(new RejectFriendClickListener(
					this, user));

		} else if (intent.getStringExtra("") != null) {

			RowViews.addRow(this,"",buttonBar);
			// 好友id
			String userId = intent.getStringExtra("");

			loadUserInfo(userId);

			String USerId = "" + attachId;
			bindUserInfo(realName, userName, userCommType, street);

			primaryButton
					.setOnClickListener(new SendFriendRequestClickListener(this,
							userId));
			secondaryButton
					.setOnClickListener(new EnterGoodsClickListener(this));

		} else if (intent.getStringExtra("JYHBuyersActivity") != null) {
			// 用户信息
			buyerInfo = (ProfileInfo) intent
					.getSerializableExtra("");
			loadUserInfo(buyerInfo.getAddress());
			String USerId = "" + attachId;
			bindUserInfo(realName, userName, userCommType, street);

			RowViews.addRow(this,"",buttonBar);
			primaryButton.setText("");
			primaryButton.setOnClickListener(new RefreshFriendsClickListener(
					this));
			secondaryButton
					.setOnClickListener(new EnterGoodsToastClickListener(this));
		}
	}

	/**
	 * Posts the user id to the user info endpoint; only a result of "0" copies the auUser fields
	 * into this activity. Fields are assigned in order, so a missing key such as street leaves
	 * userCommType updated but street and the later fields unchanged, before the exception is
	 * caught. Any other result or failure leaves every field as it was.
	 */
	private void loadUserInfo(String id) {
		// 获取数据
		try {
			JSONObject jsob = new JSONObject();

			jsob.put("userId", id);

			// 创建HttpPost对象
			String jsonData = "jsonData=" + URLEncoder.encode(jsob.toString());
			String jg_url = ApiUrls.userInfoSelectByUserIdUrl;
			HttpPost httppost = new HttpPost(jg_url + "?" + jsonData);
			// 发送POST请求
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			HttpResponse httpRes = defaultHttpClient.execute(httppost);
			String strResult = EntityUtils.toString(httpRes.getEntity());
			// 将服务器返回的数据变成JSONObject对象
			JSONObject jsonObject = new JSONObject(strResult);
			System.out.println("" + jsonObject);
			if (jsonObject.getString("result").toString().equals("0")) {

				// 将返回的数据解析
				JSONObject jsobreturn = jsonObject.getJSONObject("auUser");
				// 经营类型
				this.userCommType = jsobreturn.getString("userCommType");
				// 公司地址
				this.street = jsobreturn.getString("street");
				// 公司名称
				this.userName = jsobreturn.getString("userName");
				// 联系人
				this.realName = jsobreturn.getString("realName");

				// 图片处理
				this.attachId = jsobreturn.getString("attachId");
				deptId=jsobreturn.getString("deptId");
				System.out.println("=========================="+userCommType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
