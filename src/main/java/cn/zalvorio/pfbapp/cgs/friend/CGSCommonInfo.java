/*
 * Shows one user's profile and the friend actions that fit the extra the screen was launched with.
 * onCreate binds the views and then picks a branch by which intent extras are present. Most
 * branches call loadUserInfo, which fetches the user's record into the String fields, and then
 * call updateViews, which copies those fields onto the screen. The network helpers send a JSON
 * object under the name "jsonData" and read a "result" field from the JSON reply.
 * sendFriendRequest and checkRelation return status codes as strings, while the other helpers
 * report through toasts. Clicks are handled by separate listener classes, each given this
 * activity.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;
import cn.zalvorio.pfbapp.view.dialog.DialogListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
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

public class CGSCommonInfo extends Activity {

	private TextView receiverView;
	private ImageLoader imageLoader;
	private TextView mobileView;
	private LinearLayout actionLayout;
	private ImageView avatarView;
	private LinearLayout headerLayout;
	private TextView realNameView;
	private TextView blankView;
	private LinearLayout secondaryButton;
	private LinearLayout primaryButton;
	private TextView actionLabel;
	private TextView streetView;
	private Intent intent;
	private TextView commTypeView;
	private LinearLayout rejectLayout;
	/**
	 * Sent by sendFriendRequest as the request's target. It starts as an empty string.
	 */
	String friendId = "";
	private TextView signatureView;
	ConfirmDialog menuDialog;
	/**
	 * Holds the whole reply of the last acceptFriendRequest call, whatever its result. It stays
	 * null until that method gets a parseable reply.
	 */
	JSONObject relationResult = null;
    private String placeholder = "";
	/**
	 * Defaults to "0". checkRelation overwrites it only when the server answers with result "0".
	 */
	String relation = "0";
	ConfirmDialog friendDialog;
	private TextView deptView;
	private TextView messageView;
	private String userName;
	private String realName;
	private String attachId;
	String deptId;
	private String deptName;
	private String signature;
	private String userCommType;
	private String street;
	private String receiver;
	private String mobile;
	private TextView rejectLabel;

	/**
	 * Builds the request from the session user's id, real name and org type, plus the remark and
	 * friendId, and posts it as a UTF-8 form. Returns "0" or "2" when an HTTP 200 reply carries
	 * that result. Returns "3" for any other result, any non-200 status, or any exception.
	 * Example: HTTP 200 with {"result":"2"} gives "2"; HTTP 500 gives "3" whatever the body says.
	 */
	final String sendFriendRequest(String remarkInput) {
		String result = "3";
		try {
			JSONObject param = new JSONObject();
			param.put("userId", UserSession.getInstance().getUserId());
			param.put("realName", UserSession.getInstance().getRealName());
			param.put("userType", UserSession.getInstance().getOrgTypeId());
			param.put("remark", remarkInput);
			param.put("friendId", friendId);

			String url = ApiUrls.relationApplyAddUrl;
			HttpClient httpclient = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonData", param.toString()));
			HttpPost httppost = new HttpPost(url);
			UrlEncodedFormEntity encodedFormEntity = null;
			try {
				// The form holds the single pair jsonData=<json>. UTF-8 keeps non-ASCII names and
				// remarks intact.
				encodedFormEntity = new UrlEncodedFormEntity(params, "UTF-8");
				httppost.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
				httppost.addHeader("Accept-Charset", "");
				httppost.addHeader("Accept-Encoding",
						"gzip,deflate,sdch");
				httppost.addHeader("Connection", "Keep-Alive");
				httppost.addHeader("Cache-Control", "no-cache");
				httppost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");

				httppost.setEntity(encodedFormEntity);
				HttpResponse httpclientResponse = httpclient.execute(httppost);
				int code = httpclientResponse.getStatusLine().getStatusCode();
				System.out.println("====code=======" + code);
				// The body is read before the status is checked, so it is consumed for every
				// status.
				String resultHttpclient = EntityUtils
						.toString(httpclientResponse.getEntity());
				if (HttpURLConnection.HTTP_OK == code) {
					JSONObject jsonresult = new JSONObject(resultHttpclient);
					System.out.println("===========result===========" + jsonresult);
					// Comparing through toString() matches the result whether the server sends the
					// number 0 or the string "0".
					if (jsonresult.get("result").toString().equals("0")) {
						result = "0";
					} else if (jsonresult.get("result").toString().equals("2")) {
						result = "2";
					} else {
						httpclient.getConnectionManager().shutdown();
						result = "3";
					}
				} else {
					System.out.println("");
					result = "3";		
				}		
			} catch (Exception ex) {
				ex.printStackTrace();
				result = "3";
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			result = "3";
		}
		return result;
	}

	/**
	 * Must run after loadUserInfo, because it only displays the fields that method fills.
	 */
	private void updateViews() {
		realNameView.setText(realName);
		blankView.setText(" ");
		signatureView.setText(signature);
		streetView.setText(street);
		commTypeView.setText(userCommType);
		deptView.setText(deptName);
		receiverView.setText(receiver);
		mobileView.setText(mobile);
		// Concatenating with an empty string turns a null attachId into the text "null", so the
		// loader never receives null.
		imageLoader.displayImage(""+attachId, avatarView);
	}

	// removes the friend relation between the two users
	void deleteFriend(String userId, String friendId) {
		// Puts both ids, URL-encoded, into the query string of a body-less POST. A result of "0"
		// shows a short toast, and any other result shows an error toast. Exceptions, including a
		// reply with no "result" key (getString throws), are only printed, so the user sees
		// nothing.
		try {
			JSONObject param = new JSONObject();
			param.put("userId", userId);
			param.put("friendId", friendId);
			// Encoding keeps the JSON's quotes, braces and commas from breaking the query string.
			String query = "jsonData=" + URLEncoder.encode(param.toString());
			System.out.println("++++++++++++" + param);
			new ApiUrls();
			String url = ApiUrls.relationDeleteUrl;
			HttpPost httpPost = new HttpPost(url + "?" + query);
			String responseText = EntityUtils.toString(new DefaultHttpClient().execute(httpPost).getEntity());
			JSONObject jsonData = new JSONObject(responseText);
			System.out.println("===============" + jsonData);
			System.out.println("===============" + param);
			if (jsonData.getString("result").equals("0")) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "系统出错，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// accepts a pending friend request
	void acceptFriendRequest(String applyId, String userId, String friendId, String extra) {
		// Sends the request id and both user ids. The reply is stored in relationResult before its
		// result is checked. Only a result of "0" produces a toast; any other result gives no
		// feedback.
		try {
			JSONObject param = new JSONObject();
			param.put("applyId", applyId);
			param.put("userId", userId);
			param.put("friendId", friendId);
			param.put("", extra);
			String query = "jsonData=" + URLEncoder.encode(param.toString());
			String url = ApiUrls.relationApplyUrl;
			HttpPost httpPost = new HttpPost(url + "?" + query);
			String responseText = EntityUtils.toString(new DefaultHttpClient().execute(httpPost).getEntity());
			JSONObject jsonData = new JSONObject(responseText);
			relationResult = jsonData;
			System.out.println("===============" + jsonData);
			if (jsonData.getString("result").equals("0")) {
				Toast.makeText(this, "同意加为好友", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// refuses a pending friend request
	void rejectFriendRequest(String applyId) {
		// Needs only the request id. A toast appears on result "0"; other results and exceptions
		// give no feedback.
		try {
			JSONObject param = new JSONObject();
			param.put("applyId", applyId);
			String query = "jsonData=" + URLEncoder.encode(param.toString());
			System.out.println("++++++++++++" + param);
			new ApiUrls();
			String url = ApiUrls.relationRefuseUrl;
			HttpPost httpPost = new HttpPost(url + "?" + query);
			String responseText = EntityUtils.toString(new DefaultHttpClient().execute(httpPost).getEntity());
			JSONObject jsonData = new JSONObject(responseText);
			System.out.println("===============" + jsonData);
			if (jsonData.getString("result").equals("0")) {
				Toast.makeText(this, "拒绝加为好友", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the user by id. On result "0" it copies the fields of the "auUser" object into this
	 * activity's fields, in the order written. JSON nulls come back from getString as the text
	 * "null". Signature, deptName and receiver replace that text, but the other fields keep it as
	 * displayed text.
	 */
	private void loadUserInfo(String userId) {
		try {
			JSONObject param = new JSONObject();
			param.put("userId", userId);
			String query = "jsonData=" + URLEncoder.encode(param.toString());
			String url = ApiUrls.userInfoSelectByUserIdUrl;
			HttpPost httpPost = new HttpPost(url + "?" + query);
			String responseText = EntityUtils.toString(new DefaultHttpClient().execute(httpPost).getEntity());
			JSONObject jsonData = new JSONObject(responseText);

			System.out.println("" + jsonData);
			// A key missing from the reply makes getString throw mid-way. Fields assigned before
			// the failure keep their new values, and later ones keep their old values. For
			// example, a missing "mobile" leaves signature already set but never cleaned of
			// "null".
			if (jsonData.getString("result").toString().equals("0")) {
				
				JSONObject aUser = jsonData.getJSONObject("auUser");
				System.out.println(""+aUser);
				userCommType = aUser.getString("userCommType");
				street = aUser.getString("street");
				userName = aUser.getString("userName");
				realName = aUser.getString("realName");
				
				attachId = aUser.getString("attachId");
				deptId = aUser.getString("deptId");
				signature = aUser.getString("userSignature");
				mobile = aUser.getString("mobile");
				if (signature.equals("null")) {
					signature = " ";
				}
				if (aUser.getString("deptName").equals("null")) {
					deptName = "";
				} else {
					deptName = aUser.getString("deptName");
				}
				if (aUser.getString("receiver").equals("null")) {
					receiver = "";
				} else {
					receiver = aUser.getString("receiver");
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Asks the server about the relation between the given user and the session user, who is sent
	 * as friendId. Returns "0" and updates relation when an HTTP 200 reply has result "0". Returns
	 * "1" for any other result on HTTP 200. Returns "2" for a non-200 status or any exception.
	 */
	private String checkRelation(String userId) {
		String result = "2";
		try {
			JSONObject param = new JSONObject();
			param.put("userId", userId);
			param.put("friendId", UserSession.getInstance().getUserId());

			String url = ApiUrls.relationInfoSelectUrl;
			HttpClient httpclient = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonData", param.toString()));
			HttpPost httppost = new HttpPost(url);
			UrlEncodedFormEntity encodedFormEntity = null;
			try {
				encodedFormEntity = new UrlEncodedFormEntity(params, "UTF-8");
				httppost.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
				httppost.addHeader("Accept-Charset", "");
				httppost.addHeader("Accept-Encoding",
						"gzip,deflate,sdch");
				httppost.addHeader("Connection", "Keep-Alive");
				httppost.addHeader("Cache-Control", "no-cache");
				httppost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");

				httppost.setEntity(encodedFormEntity);
				HttpResponse httpclientResponse = httpclient.execute(httppost);
				String resultHttpclient = EntityUtils.toString(httpclientResponse.getEntity());
				// The body is parsed before the status is checked, so a non-JSON error page throws
				// here and ends as "2" instead of reaching the status branch.
				JSONObject jsonresult = new JSONObject(resultHttpclient);
				System.out.println("=========resultrelType=====param========" + param);
				System.out.println("======resultrelType===========" + jsonresult);
				int code = httpclientResponse.getStatusLine().getStatusCode();
				if (HttpURLConnection.HTTP_OK == code) {
					if (jsonresult.get("result").toString().equals("0")) {
						relation = jsonresult.getJSONObject("relation").getString("");
						result = "0";
					} else {
						result = "1";
					}
				} else {
					System.out.println("");
					result = "2";
					httpclient.getConnectionManager().shutdown();			
				}	
			} catch (Exception ex) {
				ex.printStackTrace();
				result = "2";
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			result = "2";
		}	
		return result;
	}

	/**
	 * The "CGSMessageActivity" and "CGSSellersActivity" checks are independent ifs. The checks
	 * after them form their own else-if chain, so one launch can run one of the first two branches
	 * and also one branch of the chain. menuDialog is built after all branches on every launch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_info_activity);

		intent = getIntent();

		// load layout
		avatarView = (ImageView) findViewById(R.id.avatar);
		streetView = (TextView) findViewById(R.id.street_city);
		commTypeView = (TextView) findViewById(R.id.common_info_comm_type_view);
		actionLayout = (LinearLayout) findViewById(R.id.action_layout);
		mobileView = (TextView) findViewById(R.id.mobile);
		blankView = (TextView) findViewById(R.id.blank);
		realNameView = (TextView) findViewById(R.id.name);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);

		secondaryButton = (LinearLayout) findViewById(R.id.seccondary_button);
		primaryButton = (LinearLayout) findViewById(R.id.primary_button);
		actionLabel = (TextView) findViewById(R.id.action_label);
		rejectLabel = (TextView) findViewById(R.id.reject_label);
		deptView = (TextView) findViewById(R.id.dept_name);
		signatureView = (TextView) findViewById(R.id.signature_view);
		rejectLayout = (LinearLayout) findViewById(R.id.reject_layout);
		messageView = (TextView) findViewById(R.id.message);

		imageLoader = ImageLoader.getInstance();
		receiverView = (TextView) findViewById(R.id.common_info_receiver_view);
		// Loads no user data, so the profile views keep whatever the layout gives them. The
		// extra's text becomes the action label, and only the primary button stays visible.
		if (intent.getStringExtra("CGSMessageActivity") != null) {
			actionLayout.setVisibility(View.VISIBLE);
			RowViews.addRow(this, "", headerLayout);

			actionLabel.setText(intent.getStringExtra("CGSMessageActivity"));
			secondaryButton.setVisibility(View.GONE);

			primaryButton.setOnClickListener(new SendMessageToastClickListener(this));
		}
		// The extra's value is the user id. checkRelation's return value is not used; the only
		// effect kept is a possible change to relation.
		if (intent.getStringExtra("CGSSellersActivity") != null) {
			actionLayout.setVisibility(View.VISIBLE);
			String userId = intent.getStringExtra("CGSSellersActivity");
			loadUserInfo(userId);
			checkRelation(userId);
			updateViews();
			RowViews.addRow(this, "", headerLayout);
			actionLabel.setText("删除好友关系");
			primaryButton.setOnClickListener(new FinishAfterAcceptClickListener(this, userId));
			secondaryButton.setOnClickListener(new OpenCgsInfoGoodsClickListener(this));
		}

		// Reads an OrderInfo and a remark from the intent, shows the reject row with the remark,
		// and looks up the profile by the order's note value.
		if (intent.getStringExtra("") != null) {
			RowViews.addRow(this, "", headerLayout);
			OrderInfo orderInfo = (OrderInfo) intent.getSerializableExtra("");
			String remark = intent.getStringExtra("");
			rejectLayout.setVisibility(View.VISIBLE);
			messageView.setText(remark);
			actionLabel.setText("同意好友请求");
			rejectLabel.setText("拒绝添加好友");

			loadUserInfo(orderInfo.getNote());
			String userAttachId = "" + attachId;
			updateViews();
			// The dialog is configured with a null listener and is not shown within onCreate.
			friendDialog = new ConfirmDialog(this);			
			friendDialog.setTitle("");
			friendDialog.setMessage("对方好友数量已经达到上线");
			friendDialog.setConfirmText("");
			friendDialog.setCancelText("");
			friendDialog.setInputHint((String) null);
			friendDialog.setDialogListener((DialogListener) null);
			
			primaryButton.setOnClickListener(new AddFriendResultClickListener(this, orderInfo));
			secondaryButton.setOnClickListener(new DeleteFriendClickListener(this, orderInfo));
			
		} else if (intent.getStringExtra("") != null) {
			RowViews.addRow(this, "", headerLayout);
			String userId = intent.getStringExtra("");

			loadUserInfo(userId);
			updateViews();

			primaryButton.setOnClickListener(new ShowPopupForFriendClickListener(this, userId));
			secondaryButton.setOnClickListener(new OpenCgsGoodsClickListener3(this));
		} else if (intent.getStringExtra("ZHANTING") != null) {
			RowViews.addRow(this, "", headerLayout);
			String userId = intent.getStringExtra("ZHANTING");

			loadUserInfo(userId);
			updateViews();

			primaryButton.setOnClickListener(new ShowPopupForUserClickListener(this, userId));
			secondaryButton.setOnClickListener(new OpenCgsGoodsClickListener(this));
		} else if (intent.getStringExtra("BAOKUAN") != null) {
			RowViews.addRow(this, "", headerLayout);
			String userId = intent.getStringExtra("BAOKUAN");

			loadUserInfo(userId);
			updateViews();

			primaryButton.setOnClickListener(new ShowPopupClickListener(this, userId));
			secondaryButton.setOnClickListener(new OpenCgsGoodsClickListener2(this));
		} else if (intent.getStringExtra("JYHBuyersActivity") != null) {

			// Sets the buyer field, then passes the value of getAddress to loadUserInfo as the
			// user id.
			buyer = (ProfileInfo) intent.getSerializableExtra("");

			loadUserInfo(buyer.getAddress());
			String userAttachId = ""+attachId;
			updateViews();
			RowViews.addRow(this, "", headerLayout);
			actionLabel.setText("删除好友关系");

			primaryButton.setOnClickListener(new RefreshCgsClickListener(this));
			secondaryButton.setOnClickListener(new EnterCgsGoodsToastClickListener(this));
		}

		// The listener receives this activity, so the dialog's confirm and cancel results are
		// handled outside this class.
		menuDialog = new ConfirmDialog(this);
		menuDialog.setInputHint("");
		menuDialog.setConfirmText("");
		menuDialog.setCancelText("");
		menuDialog.setTitle("");
		menuDialog.setMessage("");
		
		menuDialog.setDialogListener(new FriendRequestResultListener(this)); 
    }
	/**
	 * Non-null only after the "JYHBuyersActivity" branch has run.
	 */
	ProfileInfo buyer;
}
