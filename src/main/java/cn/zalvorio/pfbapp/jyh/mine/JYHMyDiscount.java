/*
 * Shows the signed-in user's identity code as an invite code, lets the user submit a discount code
 * to the server, and opens a share dialog whose text carries that invite code. onCreate reads the
 * code from UserSession into inviteCode and infoText, and hands this activity to the listener
 * objects on the submit button and the share image. The POST result goes to RedPacketCallback.
 * ShareSDK platform callbacks are turned into messages on the shared handler, so DiscountHandler
 * decides how to react to them.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.share.ui.ShareDialog;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JYHMyDiscount extends Activity implements PlatformActionListener {
	EditText codeEdit;
	private Button submitButton;
	private ImageView shareImage;
	private TextView infoText;
	/**
	 * Stays empty unless UserSession holds a non-empty identity code other than the text "null".
	 * showShare puts it at the start of the share text.
	 */
	String inviteCode="";
	private LinearLayout adContainer;

	// Sends the entered discount code for the current user
	void submitDiscountCode() {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", UserSession.getInstance().getUserId());
			params.put("code", codeEdit.getText().toString());
			// The body comes from StringUtils.toRequestParams on the JSON, and 20000 ms is passed
			// to the HttpUtils constructor. If building the JSON throws, the error is only printed
			// and no request is sent.
			new HttpUtils(20000)
					.send(HttpRequest.HttpMethod.POST, ApiUrls.userCodeShareUrl, StringUtils.toRequestParams(params),
					new RedPacketCallback(this, this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void showShare() {
		ShareDialog share = new ShareDialog();
		share.disableSsoWhenAuthorize();
		share.setTitle("");
		share.setTitleUrl("http://sharesdk.cn");
		share.setText(""
				+ inviteCode
				+ "\u548c\u6211\u4e00\u8d77\u5efa\u7acb\u751f\u610f\u5708\uff0c\u540c\u65f6\u9886\u53d630\u5143\u7ea2\u5305\uff01");
		share.setImagePath("/sdcard/test.jpg");
		share.setUrl("");
		share.setComment("");
		share.setSite(getString(R.string.app_name));
		share.setSiteUrl("http://sharesdk.cn");
		share.show(this);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Cancel, completion and error reach the handler as message codes 2, 1 and 3, so
		// DiscountHandler decides what the user sees.
		handler.sendEmptyMessage(2);
		
	}
	@Override
	public void onComplete(Platform platform, int action, HashMap result) {
		// Only a completion on the WeChat platform posts message 1. A completion on any other
		// platform sends nothing.
		if(platform.getName().equals(Wechat.NAME)){
			handler.sendEmptyMessage(1);
		}else if(platform.getName().equals(Wechat.NAME)){
			handler.sendEmptyMessage(1);
		}
		
	}
	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();
		Message msg = new Message();
		msg.what=3;
		// getMessage() can return null, so the handler may receive code 3 with a null obj.
		msg.obj=throwable.getMessage();
		handler.sendMessage(msg);
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// permitAll turns off every StrictMode thread-policy check on this thread once the policy
		// is set below.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		ShareSDK.initSDK(this);
		StrictMode.setThreadPolicy(policy);
		
		setContentView(R.layout.jyh_my_discount);
		adContainer=(LinearLayout)findViewById(R.id.jyh_banner);
		RowViews.addRow(this,"",adContainer);
		codeEdit=(EditText)findViewById(R.id.code_edit);
		submitButton=(Button)findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new DiscountSubmitClickListener(this));
		shareImage=(ImageView)findViewById(R.id.invited_button);
		shareImage.setOnClickListener(new DiscountActionClickListener(this));
		infoText=(TextView)findViewById(R.id.info_text);
		// Both an empty code and the literal text "null" count as no code, leaving infoText and
		// inviteCode blank.
		if(!StringUtils.isEmpty(UserSession.getInstance().getIdentityCode())&&!UserSession.getInstance().getIdentityCode().equals("null")){
			inviteCode=UserSession.getInstance().getIdentityCode();
			infoText.setText(UserSession.getInstance().getIdentityCode());
		}else{
			infoText.setText("");
			inviteCode="";
			
		}
	}
	/**
	 * Created together with the instance, so it already exists when any share callback arrives.
	 */
	Handler handler=new DiscountHandler(this);
}
