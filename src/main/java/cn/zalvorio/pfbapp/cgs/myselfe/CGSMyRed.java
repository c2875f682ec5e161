/*
 * Shows the user's bonus balance, read once in onCreate from the same account endpoint the wallet
 * screen uses, and hands the title bar's right-hand button to RedRecordOpenClickListener.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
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

public class CGSMyRed extends Activity {
	private LinearLayout titleBar;
	private TextView recordButton, bonusText;
	/**
	 * The text "null" marks "not loaded", matching what org.json's getString gives for a JSON
	 * null.
	 */
	private String bonus = "null";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The policy is relaxed before the request below, which runs on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();  
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.cgs_myself_my_red_layout);
		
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
			// Any result other than "0", or an exception, leaves bonus as "null".
			if(json.get("result").toString().equals("0"))
			{
				JSONObject account = json.getJSONObject("account");
				bonus = account.getString("accountBonus");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		titleBar = (LinearLayout) findViewById(R.id.cgs_myself_my_red_titleBar);
		RowViews.addRow(this, "", titleBar);
		
		bonusText = (TextView) findViewById(R.id.cgs_myself_my_red_bonus_balance_value);
		// While bonus is still "null", the view keeps whatever text its layout gives it.
		if(!bonus.equals("null")){
			bonusText.setText(bonus+"");
		}
		
		recordButton = (TextView) findViewById(R.id.cctitle_button_right);
		recordButton.setOnClickListener(new RedRecordOpenClickListener(this));
	}

	
}
