/*
 * Shows the user's virtual account balance and refreshes it each time the screen resumes, so the
 * value is fetched again after returning from another screen. onCreate only binds views and hands
 * this activity to the recharge and help click listeners. onResume makes a blocking POST with
 * userId in the query string and puts the returned accountVirtual into balanceText.
 */
package cn.zalvorio.pfbapp.sc.my;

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

public class SCMyMyWalletActivity extends Activity {
	private Button rechargeButton;
	/**
	 * Kept across resumes, so a failed request leaves the previous value on screen.
	 */
	private String virtualAccount;
	private TextView balanceText;
	private TextView helpText;
	private LinearLayout rootLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scmymywallet);
		
		      // Lets the synchronous request in onResume run on the main thread.
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		 
		rootLayout=(LinearLayout) findViewById(R.id.scmymywallet_root);
		RowViews.addRow(this, "", rootLayout);		//模板	
		
		balanceText=(TextView) findViewById(R.id.scmymywallet_balance);
		
		rechargeButton = (Button) findViewById(R.id.scmymywallet_recharge);
		rechargeButton.setOnClickListener(new WalletRechargeClickListener(this));

		helpText = (TextView) findViewById(R.id.help);
		helpText.setOnClickListener(new WalletRecordClickListener2(this));
	}

	@Override
	protected void onResume() {
		try{
			JSONObject json = new JSONObject();
			json.put("userId", UserSession.getInstance().getUserId());	//用户id
			String jsonData	= "jsonData=" + URLEncoder.encode(json.toString());
			String url = ApiUrls.selectUserAccountUrl;
			url = url + "?" + jsonData;
			HttpClient client = new DefaultHttpClient();
			HttpPost request = new HttpPost(url);
			HttpResponse response = client.execute(request);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject result = new JSONObject(strResult);
			// The balance is taken from account.accountVirtual only when result is "0"; a missing
			// key throws and is caught below.
			if (result.get("result").toString().equals("0")) {
				JSONObject accountJson = result.getJSONObject("account");
				virtualAccount = accountJson.getString("accountVirtual");
			}
		 }catch(Exception e){
				e.printStackTrace();
		  }
		// org.json's getString turns a JSON null into the text "null", so both that and a
		// never-set field are treated as no balance.
		if (virtualAccount == null || virtualAccount.equals("null")) {
			balanceText.setText("");
		}else {
			balanceText.setText("" + virtualAccount);	
		}
		super.onResume();
	}
}
