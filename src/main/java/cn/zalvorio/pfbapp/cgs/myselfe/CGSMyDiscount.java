/*
 * Sends a code the user types for the current account, and shows the user's own identity code with
 * a share button. onCreate initialises ShareSDK, attaches listener objects to the submit and share
 * buttons, and fills the code text from the session. receiveDiscount posts the entered code and
 * chooses one of three toasts from the response's result field. The share callbacks forward their
 * outcomes to a DiscountHandler as message codes.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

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
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.share.ShareGridDialog;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CGSMyDiscount extends Activity implements PlatformActionListener {
	ShareGridDialog shareHelper;
	EditText codeInput;
	private Button submitButton;
	private ImageView shareButton;
	private TextView inviteCodeText;
	/**
	 * Holds the session's identity code, or "" when the session reports the text "null".
	 */
	String inviteCode = "";
	private LinearLayout titleLayout;

	/**
	 * The share callbacks send it 1 for a completed share, 2 for a cancel, and 3 for an error,
	 * with the error message in obj.
	 */
	Handler handler = new DiscountHandler(this);

	// Sends the entered code for the current user and shows the server's answer
	static void receiveDiscount(CGSMyDiscount discount) {
		// The JSON goes in the query string of a POST with no body. URLEncoder.encode without a
		// charset uses the platform default encoding.
		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("userId", UserSession.getInstance().getUserId());
			jsonParam.put("code", discount.codeInput.getText().toString());
			String param = "jsonData=" + URLEncoder.encode(jsonParam.toString());
			String url = ApiUrls.userCodeShareUrl;
			HttpPost httppost = new HttpPost(url + "?" + param);
			String result = EntityUtils.toString(new DefaultHttpClient().execute(httppost).getEntity());
			JSONObject jsonObj = new JSONObject(result);
			System.out.println("===============" + jsonObj);
			// "0" shows one toast and closes the screen, "2" shows a second toast, and any other
			// value shows a third. An exception, including a missing result key, shows that same
			// third toast.
			if (jsonObj.get("result").toString().equals("0")) {
				Toast.makeText(discount, "\u7ea2\u5305\u9886\u53d6\u6210\u529f", Toast.LENGTH_SHORT).show();
				discount.finish();
			} else if (jsonObj.get("result").toString().equals("2")) {
				Toast.makeText(discount,
						"\u5df2\u7ecf\u9886\u53d6\u8fc7\u7ea2\u5305\uff0c\u4e0d\u80fd\u91cd\u590d\u9886\u53d6", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(discount, "\u7ea2\u5305\u5df2\u7ecf\u5931\u8d25", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(discount, "\u7ea2\u5305\u5df2\u7ecf\u5931\u8d25", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// receiveDiscount makes its request synchronously. This policy stops StrictMode from
		// rejecting it if it is called on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		ShareSDK.initSDK(this);
		StrictMode.setThreadPolicy(policy);
		this.setContentView(R.layout.activity_cgs_my_discount);
		titleLayout=(LinearLayout)findViewById(R.id.cgs_help_title_title_linear);
		RowViews.addRow(CGSMyDiscount.this, "", titleLayout);
		codeInput = ((EditText) findViewById(R.id.jyhmy_discount_code_input));
		submitButton = ((Button) findViewById(R.id.jyhmy_discount_submit_button));
		submitButton.setOnClickListener(new DiscountSubmitClickListener(this));
		shareButton = ((ImageView) findViewById(R.id.jyhmy_discount_share_button));
		shareButton.setOnClickListener(new DiscountShareClickListener(this));
		inviteCodeText = ((TextView) findViewById(R.id.jyhmy_discount_username_text));
		// The literal text "null" is treated as no code. getIdentityCode must not return a Java
		// null, because equals is called on its result.
		if (UserSession.getInstance().getIdentityCode().equals("null")) {
			inviteCodeText.setText("");
			inviteCode = "";
		} else {
			inviteCode = UserSession.getInstance().getIdentityCode();
			inviteCodeText.setText(UserSession.getInstance().getIdentityCode());
		}

	}

	@Override
	public void onCancel(Platform platform, int action) {
		this.handler.sendEmptyMessage(2);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Only completions from the Wechat platform reach the handler; other platforms are
		// ignored.
		if (platform.getName().equals(Wechat.NAME)) {
			this.handler.sendEmptyMessage(1);
		}else if (platform.getName().equals(Wechat.NAME)) {
			this.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		// The what value 3 marks an error for DiscountHandler, and obj carries the throwable's
		// message, which may be null.
		Message msg = new Message();
		msg.what = 3;
		msg.obj = t.getMessage();
		this.handler.sendMessage(msg);
	}
}
