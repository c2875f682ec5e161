/*
 * Shows one buyer's profile and whether they are the current user's friend. onCreate reads the
 * buyer's id from the "userId" intent extra and posts it to the user-info endpoint synchronously.
 * It copies the "auUser" fields into instance strings, then calls fetchRelation, which writes the
 * relation field that picks the icon and isFriend. The static updateRelation and deleteFriend take
 * the activity as a parameter: both read friendId from it, and deleteFriend also shows a toast and
 * finishes it. Every request prints and swallows its exceptions, so after a failure the screen
 * shows the fields' initial values.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.nostra13.universalimageloader.core.ImageLoader;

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

/*
 * 我的采购商
 * */
public class JYHBuyersActivityDetail extends Activity {
	private TextView nameHint, phoneHint;
	private TextView mobileText, streetText, commTypeText,
			 signatureText, realNameText, codeNameText,receiverText;
	private ImageView avatarView;
	/**
	 * Profile strings start as "" and relation as "0", so the equals("null") checks in onCreate
	 * still work when the profile request throws or returns a non-zero result. userCommType,
	 * attachId, userName and receiver have no initial value and stay null in that case.
	 */
	private String userCommType, street = "", realName = "", attachId, userSignature = "",relation = "0",
			mobile = "", codeName = "",userName,receiver;
	private LinearLayout callLayout, addressLayout,titleLayout;
	private LinearLayout relationLayout;
	private ImageLoader imageLoader;

	private Intent intent;
	/**
	 * Package-private so the static updateRelation and deleteFriend can read it through the
	 * activity reference; onCreate fills it from the "userId" extra.
	 */
	String friendId;

	// 请求判断是否为好友关系
	private String fetchRelation() {
		// Returns "0" when the server reports result "0", and then also stores relation. It
		// returns "1" for any other result under HTTP 200, and "2" for a non-200 status or any
		// exception. onCreate ignores the return value and reads only the relation field.
		try {
			// 1.将参数组装成json格式
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userId", UserSession.getInstance().getUserId());
			jsonObject.put("friendId", friendId);

			String url = ApiUrls.relationInfoSelectUrl;

			// Create a new HttpClient and Post Header
			HttpClient httpclient = new DefaultHttpClient();
			// The JSON travels as a single form field named jsonData, which UrlEncodedFormEntity
			// encodes as UTF-8.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("jsonData", jsonObject
					.toString()));

			HttpPost httpPost = new HttpPost(url);

			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
						nameValuePairs, "UTF-8");
				httpPost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				httpPost.setEntity(entity);

				HttpResponse response = httpclient.execute(httpPost);

				System.out.println("====code======="
						+ response.getStatusLine().getStatusCode());

				// The body is parsed as JSON before the status is checked, so a body that is not
				// JSON throws under any status and ends in the "2" return.
				String result = EntityUtils.toString(response.getEntity());
				JSONObject jo = new JSONObject(result);
				if (200 == response.getStatusLine().getStatusCode()) {
					// Comparing through toString matches both a numeric 0 and the string "0".
					if (jo.get("result").toString().equals("0")) {
						JSONObject relationObject = jo.getJSONObject("relation");
						// This is the only place relation is written; on every other path it keeps
						// its current value.
						relation = relationObject.getString("");
						return "0";
					} else {
						return "1";
					}
				} else {
					System.out.println("");
				}
				httpclient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return "2";
	};

	// 提交好友关系
	static void updateRelation(JYHBuyersActivityDetail detail, String relationState) {
		// Sends friendId, the given state and the current user's id as a URL-encoded jsonData
		// query parameter on a POST with no body. Errors are printed and swallowed, so the caller
		// gets no signal of success or failure.
		try {
			// 1.将参数组装成json格式
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("friendId", detail.friendId);
			jsonObject.put("", relationState);
			jsonObject.put("userId", UserSession.getInstance().getUserId());

			// The one-argument URLEncoder.encode uses the platform default charset.
			String jsonData = "jsonData=" + URLEncoder.encode(jsonObject.toString());
			System.out.println("++++++++++++" + jsonObject);

			String httpUrl = ApiUrls.relationTypeEditUrl;

			HttpPost httppost = new HttpPost(httpUrl + "?" + jsonData);

			String result = EntityUtils.toString(new DefaultHttpClient()
					.execute(httppost).getEntity());

			JSONObject jo = new JSONObject(result);
			System.out.println("===============" + jo);
			jo.get("result").toString().equals("0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 删除好友
	static void deleteFriend(JYHBuyersActivityDetail detail, String userId, String friendId) {
		// Uses the same query-string pattern as updateRelation. Only a result of "0" shows the
		// toast and finishes detail; any other result or an exception leaves the screen open with
		// no message.
		try {
			// 1.将参数组装成json格式
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userId", userId);
			jsonObject.put("friendId", friendId);

			String jsonData = "jsonData=" + URLEncoder.encode(jsonObject.toString());
			System.out.println("++++++++++++" + jsonObject);

			new ApiUrls();
			String httpUrl = ApiUrls.relationDeleteUrl;

			HttpPost httppost = new HttpPost(httpUrl + "?" + jsonData);

			String result = EntityUtils.toString(new DefaultHttpClient()
					.execute(httppost).getEntity());

			JSONObject jo = new JSONObject(result);
			System.out.println("===============" + jo);
			if (jo.get("result").toString().equals("0")) {
				Toast.makeText(detail, "该好友已经删除....", Toast.LENGTH_SHORT).show();
				detail.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buyers_detail);
		intent = getIntent();
		// friendId must be set before fetchRelation and the listeners run, since they all send it.
		friendId = intent.getStringExtra("userId");
		imageLoader = ImageLoader.getInstance();

		titleLayout = (LinearLayout) findViewById(R.id.title_bar);
		RowViews.addRow(this, "", titleLayout);
		avatarView = (ImageView) findViewById(R.id.avatar);
		streetText = (TextView) findViewById(R.id.street);
		commTypeText = (TextView) findViewById(R.id.communityType);
		signatureText = (TextView) findViewById(R.id.signature);
		realNameText = (TextView) findViewById(R.id.realName);
		mobileText = (TextView) findViewById(R.id.mobile);
		codeNameText = (TextView) findViewById(R.id.codeName);
		receiverText = (TextView) findViewById(R.id.receiver);
		callLayout = (LinearLayout) findViewById(R.id.call_layout);
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		nameHint = (TextView) findViewById(R.id.name_hint);
		phoneHint = (TextView) findViewById(R.id.phone_hint);
		relationLayout = (LinearLayout) findViewById(R.id.relation);
		relationIcon = (ImageView) findViewById(R.id.relation_icon);

		// 查询购销商详情接口接口
		String userId = friendId;

		// The profile request runs synchronously here. If the result is not "0", or anything
		// throws, the fields keep their initial values.
		try {

			// 1.将参数组装成json格式
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userId", userId);

			String jsonData = "jsonData=" + URLEncoder.encode(jsonObject.toString());

			String httpUrl = ApiUrls.userInfoSelectByUserIdUrl;

			// Create a new HttpClient and Post Header
			HttpPost httppost = new HttpPost(httpUrl + "?" + jsonData);

			HttpResponse response = new DefaultHttpClient().execute(httppost);

			String result = EntityUtils.toString(response.getEntity());

			JSONObject jo = new JSONObject(result);

			System.out.println("" + jo);
			// getString returns the text form whether the server sends result as a number or a
			// string.
			if (jo.getString("result").toString().equals("0")) {
				JSONObject profile = jo.getJSONObject("auUser");

				userCommType = profile.getString("userCommType");
				street = profile.getString("street");
				userName = profile.getString("userName");
				realName = profile.getString("realName");
				attachId = profile.getString("attachId");
				mobile = profile.getString("mobile");
				codeName = profile.getString("codeName");
				userSignature = profile.getString("userSignature");
				// org.json returns a JSON null through getString as the text "null", so it is
				// mapped to an empty receiver here. The other fields get the same check when they
				// are displayed below.
				if (profile.getString("receiver").equals("null")) {
					receiver = "";
				}else{
					receiver = profile.getString("receiver");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Must run before the relation check further down, because fetchRelation is the only
		// writer of relation.
		fetchRelation();

		String imagePath = ""+attachId;
		
		// Each displayed field turns the text "null" into a blank; street and mobile get a single
		// space instead of an empty string.
		if(realName.equals("null")){
			realNameText.setText("");
		}else{
			realNameText.setText(realName);
		}
		receiverText.setText(receiver);
		if(userSignature.equals("null")){
			signatureText.setText("");
		}else{
			signatureText.setText(userSignature);
		}
		
		if(street.equals("null")){
			streetText.setText(" ");
		}else{
			streetText.setText(street);
		}
		
		// userCommType is shown without the "null" check, so a JSON null appears as the text
		// "null".
		commTypeText.setText(userCommType);
		
		if(codeName.equals("null")){
			codeNameText.setText("");
		}else{
			codeNameText.setText(codeName);
		}
		
		if(mobile.equals("null")){
			mobileText.setText(" ");
		}else{
			mobileText.setText(mobile);
		}
		
		// If the profile request failed, attachId is null and the concatenation passes the text
		// "null" to the image loader.
		imageLoader.displayImage("" + attachId, avatarView);

		callLayout.setOnClickListener(new FriendClickListener(this));
		addressLayout.setOnClickListener(new ChatClickListener(this));
		// "1" marks a friend and "0" marks a non-friend. Any other value leaves isFriend at false
		// and the icon as the layout defines it.
		if (relation.equals("1")) {
			isFriend = true;
			relationIcon
					.setImageResource(R.drawable.buyers_detail_icon_already_added);
		} else if (relation.equals("0")) {
			isFriend = false;
			relationIcon.setImageResource(R.drawable.buyers_detail_icon_add);
		}
		relationLayout.setOnClickListener(new RelationClickListener(this));

	}

	/**
	 * Package-private fields set in onCreate, so other classes in this package can read them
	 * through the activity.
	 */
	ImageView relationIcon;
	boolean isFriend = false;

}
