/*
 * Shows one buyer's profile. onCreate reads the buyer id from the launching intent, binds the
 * avatar, name, signature, address, type, receiver and city views, and posts a user-info lookup
 * through xUtils HttpUtils. The reply goes to SCBuyerDetailCallback, which writes the parsed
 * profile into this activity's package-visible fields and views. Those views must therefore be
 * bound before the request is sent.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class SCBuyerDetail extends Activity {
	private Intent intent;
	private String buyerId;
	private LinearLayout container;
	ImageView avatarView;
	TextView nameView;
	TextView signatureView;
	TextView addressView;
	TextView typeView;
	TextView receiverView;
	TextView cityView;
	ImageLoader imageLoader;
	String address;
	String commType;
	String userName;
	String realName;
	String attachId;
	/**
	 * Set by a field initializer, so it exists before onCreate sends the request; it gets this
	 * activity both as its owner and as the RequestCallBack's context.
	 */
	private RequestCallBack callback = new SCBuyerDetailCallback(this, this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_buyer_detail);
		intent = getIntent();
		buyerId = intent.getStringExtra("");
		// 初始化控件
		container = (LinearLayout) findViewById(R.id.content_layout);
		RowViews.addRow(this, "", container);
		avatarView = (ImageView) findViewById(R.id.info_avatar);
		addressView = (TextView) findViewById(R.id.info_address);
		typeView = (TextView) findViewById(R.id.info_commType);
		nameView = (TextView) findViewById(R.id.info_name);
		receiverView = (TextView) findViewById(R.id.buyerDetail_receiver);
		signatureView = (TextView) findViewById(R.id.buyerDetail_signature);
		cityView = (TextView) findViewById(R.id.buyerDetail_cityText);
		imageLoader = ImageLoader.getInstance();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", buyerId);
			// The lookup runs asynchronously with a 20000 ms timeout, and onCreate returns without
			// waiting. The views stay empty until the callback fills them.
			HttpUtils httpUtils = new HttpUtils(20000);
			httpUtils.send(HttpMethod.POST, ApiUrls.userInfoSelectByUserIdUrl,
					StringUtils.toRequestParams(jsonObject), callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String uri = attachId + "";
	}

}
