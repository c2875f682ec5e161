/*
 * Runs the daily check-in screen. onCreate synchronously requests the user's check-in list and
 * shows its length as the day count. It then wires the button to whatever signInListener()
 * returns, the hook subclasses override. signIn() posts the user ID with the text from contentEdit
 * and reduces the reply to "0", "1" or "-99", so it needs onCreate to have bound contentEdit
 * first.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import org.json.JSONObject;

/**
 * 每日签到（祈福）：显示已签到天数，输入内容后签到。市场的同名页面沿用这里的流程，只换签到按钮的监听。
 */
public class CGSMyWangCaiSignInActivity extends Activity {
	// 市场的 SignInClickListener 也读这两个
	public EditText contentEdit;
	/**
	 * Holds the number of entries in the server's checkList, not a run computed here. It stays 0
	 * when the request fails or the result is not "0".
	 */
	public int continuousDays;
	protected TextView continuousDaysText;
	private Button signInButton;
	private LinearLayout headerLayout;

	/**
	 * 提交签到
	 * 
	 * @return "0" 成功，"1" 今天已签过，"-99" 失败
	 */
	protected final String signIn() {
		// Final, so every subclass reuses this exact request and result mapping.
		try {
			JSONObject json = new JSONObject();
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("remark", contentEdit.getText().toString());
			String result = new JSONObject(StringUtils.postJson(ApiUrls.checkInAddUrl, json)).get("result")
					.toString();
			// Any other result code, like an exception, collapses to "-99"; for example, a result
			// of "2" returns "-99".
			if (result.equals("0") || result.equals("1")) {
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "-99";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jyhmywangcaisongin);
		// The check-in list request below runs on the UI thread inside onCreate; the permit-all
		// policy keeps StrictMode from rejecting it.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

		// 已签到的天数
		try {
			JSONObject json = new JSONObject();
			json.put("userId", UserSession.getInstance().getUserId());
			JSONObject reply = new JSONObject(StringUtils.postJson(ApiUrls.checkInListByUserIdUrl, json));
			if (reply.get("result").toString().equals("0")) {
				// A checkList of 5 entries shows 5 days.
				continuousDays = reply.getJSONArray("checkList").length();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		headerLayout = (LinearLayout) findViewById(R.id.headers);
		RowViews.addRow(this, "每日签到", headerLayout);
		contentEdit = (EditText) findViewById(R.id.counttextright);
		signInButton = (Button) findViewById(R.id.sign_in_btn_today);
		// Taken from the overridable signInListener() so a subclass can change only the button's
		// behaviour.
		signInButton.setOnClickListener(signInListener());
		continuousDaysText = (TextView) findViewById(R.id.lianxianum);
		// Set once from the value fetched above.
		continuousDaysText.setText("您已连续祈福：" + continuousDays + "天");
	}

	/** 签到按钮的监听 */
	protected View.OnClickListener signInListener() {
		return new SignInClickListener(this);
	}
}
