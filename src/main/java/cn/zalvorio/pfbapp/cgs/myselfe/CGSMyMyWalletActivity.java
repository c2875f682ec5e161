/*
 * Shows the user's wallet balance and hands the recharge button and the title bar's right-hand
 * button to their listeners. The balance is fetched with a blocking request in onResume, so it
 * refreshes every time the screen comes to the foreground, not only when it is created.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CGSMyMyWalletActivity extends Activity {
	private LinearLayout titleBar;
	private TextView recordButton, balanceText;
	private Button chargeButton;
	private String virtualAccount;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_myselfe_my_my_wallet_layout);
		
		// permitAll lets the blocking request in onResume run on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();  
		StrictMode.setThreadPolicy(policy);
		
		titleBar = (LinearLayout) findViewById(R.id.cgs_myselfe_my_my_wallet_titleBar);
		RowViews.addRow(this, "", titleBar);
		
		balanceText = (TextView) findViewById(R.id.cgs_myselfe_my_my_wallet_balance_value);
		
		chargeButton = (Button) findViewById(R.id.cgs_myselfe_my_my_wallet_i_want_charge);
		chargeButton.setOnClickListener(new WalletRechargeClickListener(this));
		
		recordButton = (TextView) findViewById(R.id.cctitle_button_right);
		recordButton.setOnClickListener(new WalletRecordClickListener(this));
	}

	/**
	 * If the request fails or result is not "0", virtualAccount keeps its value from the last
	 * successful resume; before any success it is null and the text is left blank.
	 */
	@Override
	protected void onResume() {
		
		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("userId", UserSession.getInstance().getUserId());
			String param = "jsonData="+URLEncoder.encode(jsonParam.toString());
			String url = ApiUrls.selectUserAccountUrl;
			final HttpPost request = new HttpPost(url+"?"+param);
			HttpClient httpClient = new DefaultHttpClient();

			HttpResponse httpResponse = httpClient.execute(request);
			String result = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(result);
			if(json.get("result").toString().equals("0"))
			{
				JSONObject account = json.getJSONObject("account");
				// org.json's getString returns the text "null" for a JSON null, and the check
				// below treats that like a missing value.
				virtualAccount = account.getString("accountVirtual");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(virtualAccount == null || virtualAccount.equals("null")){
			balanceText.setText("");
		}else{
			balanceText.setText(virtualAccount+"");
		}
		
		// super.onResume runs only after the request completes, so the whole fetch happens before
		// the platform's resume work.
		super.onResume();
	}
	
}
