/*
 * Shows the signed-in user's account cash balance and hands the withdraw button and the recharge
 * view to listener classes that each receive this activity. The balance is fetched in onResume, so
 * it is fetched again each time the screen comes back to the foreground. The fetch is a blocking
 * HTTP POST, and onCreate relaxes StrictMode so that call can run on the main thread.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JYHMyMyWalletActivity extends Activity {
	private LinearLayout bannerLayout;
	private TextView rechargeView;
	private TextView balanceView;
	private Button withdrawButton;
	/**
	 * Keeps the last value fetched; if a later fetch fails, the earlier balance is shown again.
	 */
	private String accountCash;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_my_wallet_layout);
		// Permits all operations on this thread, which lets the synchronous network request in
		// onResume run on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		bannerLayout = (LinearLayout) findViewById(R.id.wallet_banner);
		RowViews.addRow(this, "", bannerLayout);
		balanceView = (TextView) findViewById(R.id.finMoney);
		withdrawButton = (Button) findViewById(R.id.withdraw_button);
		withdrawButton.setOnClickListener(new WalletToastClickListener(
				JYHMyMyWalletActivity.this));
		rechargeView = (TextView) findViewById(R.id.back_textview);
		rechargeView.setOnClickListener(new WalletToastClickListener2(
				JYHMyMyWalletActivity.this));

	}

	protected void onResume() {
		try {

			JSONObject json = new JSONObject();
			// The user id comes from the UserSession singleton; the JSON goes out URL-encoded in
			// the query string.
			json.put("userId", UserSession.getInstance().getUserId());

			String params = "jsonData="
					+ URLEncoder.encode(json.toString());
			String url = ApiUrls.selectUserAccountUrl;
			HttpPost httpRequest = new HttpPost(url + "?" + params);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject root = new JSONObject(strResult);
			System.out.println("============="+root);
			// toString lets a numeric or a string result code both match "0".
			String resultCode = root.get("result").toString();
			if (resultCode.equals("0")) {
				JSONObject account = root.getJSONObject("account");
				accountCash = account.getString("accountCash");
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		// Covers both a balance that was never fetched and the text "null", which getString
		// returns when the JSON value is null.
		if (accountCash == null || accountCash.equals("null")) {
			balanceView.setText("");
		}else{
			balanceView.setText(""+accountCash);
		}

		// super.onResume runs only after the request and the text update have finished.
		super.onResume();
	}

}
