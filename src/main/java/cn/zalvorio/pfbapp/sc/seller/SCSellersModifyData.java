/*
 * Shows a seller's editable profile and lets the user request a verification code. onCreate
 * fetches the profile for the userId extra synchronously, keeps the values in fields, then binds
 * the views and fills them. The send-code button fetches a code for the session's mobile and
 * starts SellerCodeCountDownTimer, which onDestroy cancels. Tapping the background layout hides
 * the soft keyboard.
 */
package cn.zalvorio.pfbapp.sc.seller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.ImageDownloader;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SCSellersModifyData extends Activity implements View.OnClickListener{
	private Button cancelButton;
	Button sendCodeButton;
	private LinearLayout rootLayout, keyboardLayout;
	private TextView userNameView,phoneView, realNameView;
	private EditText commTypeEdit, realNameEdit, streetEdit, deptEdit,remarkEdit;

	private ImageView avatarView;
	/**
	 * Holds the code returned by the server; it stays null until a request with result 0
	 * completes.
	 */
	private String verifyCode;
	private String userId;
	private String userName, commType, mobile,realName,street,deptName, attachId;
	private SellerCodeCountDownTimer countdownTimer;//计时器类
	
	
	/**
	 * 获取验证码
	 */
	private String requestVerifyCode() {
		// Posts the session's mobile, not this screen's user, as the jsonData query parameter and
		// stores the returned code when the result is 0. The method always returns null, so the
		// code can be read only from verifyCode.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mobile", UserSession.getInstance().getMobile());
			String jsonData = "jsonData="
					+ URLEncoder.encode(jsonObject.toString());
			String dataUrl = ApiUrls.phoneCodeSelectUrl;// 打开数据接口路径	
			HttpPost httpPost = new HttpPost(dataUrl + "?" + jsonData);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			String returnData = EntityUtils.toString(entity);
			JSONObject ret = new JSONObject(returnData);
			System.out.println("===============" + ret.get("result"));
			if (ret.get("result").toString().equals("0")) {
				verifyCode = ret.get("code").toString();
			}
		} catch (Exception e) {
			// On failure the error is printed and verifyCode keeps its previous value.
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_button:
			// Cancel only shows a toast; the screen stays open.
			Toast.makeText(this, "空间撒离开的房间里卡", Toast.LENGTH_SHORT).show();
			break;
		
		case R.id.keyboardLayout:
			InputMethodManager imm = (InputMethodManager)   
            this.getSystemService(Context.INPUT_METHOD_SERVICE);   
			// Uses the window token of the decor view, so the keyboard is hidden whichever field
			// has focus.
			imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);   
			break;
		//发送验证码
		case R.id.sendCodeButton:
			// The code request blocks first, so the countdown begins only after the server replies
			// or the request fails.
			requestVerifyCode();
			countdownTimer.start();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page_modify_data);
		userId = getIntent().getStringExtra("userId");
		// Created before any click can reach onClick, which needs it for the send-code button.
		countdownTimer = new SellerCodeCountDownTimer(this);
		 
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userId", userId);
			String jsonData = "jsonData="+ URLEncoder.encode(jsonObject.toString());
			String dataUrl = ApiUrls.userInfoSelectByUserIdUrl;// 打开数据接口路径
			HttpPost httpPost = new HttpPost(dataUrl + "?" + jsonData);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			String strResult = EntityUtils.toString(entity);
			JSONObject json = new JSONObject(strResult);
			System.out.println("+============userId=============+" + userId);
			System.out.println("" + json);
			// The fields stay null unless the result is 0, and they are copied to the views only
			// after the views are bound below.
			if (json.getString("result").toString().equals("0")) {
				JSONObject profile = json.getJSONObject("auUser");
				commType =profile.getString("userCommType");
				userName = profile.getString("userName");
				realName = profile.getString("realName");
				attachId = profile.getString("attachId");
				deptName = profile.getString("deptName");
				mobile = profile.getString("mobile");
				street = profile.getString("street");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The views are looked up after the fetch, and the stored values are applied once all of
		// them are bound.
		rootLayout = (LinearLayout) findViewById(R.id.llTop);
		RowViews.addRow(this, "", rootLayout);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(this);
		keyboardLayout = (LinearLayout) findViewById(R.id.keyboardLayout);
		keyboardLayout.setOnClickListener(this);
		sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
		sendCodeButton.setOnClickListener(this);
		
		avatarView = (ImageView) findViewById(R.id.headImage);
		realNameView = (TextView) findViewById(R.id.nameTitle);
		userNameView = (TextView) findViewById(R.id.textViewuserName);
		commTypeEdit = (EditText) findViewById(R.id.commTypeEdit);
		deptEdit = (EditText) findViewById(R.id.orgEdit);
		phoneView = (TextView) findViewById(R.id.accountEdit);
		remarkEdit = (EditText) findViewById(R.id.remarkEdit);
		realNameEdit = (EditText) findViewById(R.id.realNameEdit);
		streetEdit = (EditText) findViewById(R.id.streetEdit);
		
		realNameView.setText(realName);
		commTypeEdit.setText(commType);
		deptEdit.setText(deptName);
		userNameView.setText(userName);
		deptEdit.setText(deptName);
		phoneView.setText(mobile);
		realNameEdit.setText(realName);
		streetEdit.setText(street);
		// The avatar is set from the bitmap that ImageDownloader returns for attachId, within
		// onCreate.
		avatarView.setImageBitmap(ImageDownloader.downloadThumbnail(""+attachId));
	}

	@Override
	protected void onDestroy() {
		// Cancelling before super.onDestroy stops any countdown started by the send-code button
		// when the screen closes.
		countdownTimer.cancel();
		super.onDestroy();
	}
}
