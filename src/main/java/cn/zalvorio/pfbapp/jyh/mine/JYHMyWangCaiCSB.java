/*
 * Shows the user's virtual-coin balance and gives entry points to charging and to the record list.
 * onCreate relaxes StrictMode, binds the views and hands the charge button and the record text to
 * separate listener objects, each built with this activity. onResume queries the account endpoint
 * every time the screen comes to the front. It blocks until the reply arrives and then writes
 * accountVirtual into the balance view.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JYHMyWangCaiCSB extends Activity{

	 private Button chargeButton;
	 private LinearLayout headerLayout;
	 private TextView recordView,accountRemainView;
	 /**
	  * Kept across resumes and never reset in onResume, so if a later request fails, the last
	  * value that loaded is shown again.
	  */
	 private String accountVirtual=null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jyhmywangcaicsb);
		
		// permitAll lets the blocking HTTP call in onResume run on the main thread without
		// StrictMode throwing NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		   .permitAll()
		   .build(); 
		StrictMode.setThreadPolicy(policy);
		//━━━━━━━━━━━标题━━━━━━━━━━━━━━━━━━━
		headerLayout=(LinearLayout) findViewById(R.id.myWallet_ll);
        RowViews.addRow(this, "", headerLayout);
        accountRemainView=(TextView) findViewById(R.id.account_remain);
        //━━━━━━━━━━━充值━━━━━━━━━━━━
        chargeButton=(Button) findViewById(R.id.countnumrightnow);
        chargeButton.setOnClickListener(new CsbChargeClickListener(JYHMyWangCaiCSB.this));
        //━━━━━━━━━━━━━明细━━━━━━━━━━━━━━
        recordView=(TextView) findViewById(R.id.csbrecord);
        recordView.setOnClickListener(new CsbRecordClickListener(JYHMyWangCaiCSB.this));
	}
	
	protected void onResume() {	
		try{
			JSONObject json=new JSONObject();
			
			
			String userId = UserSession.getInstance().getUserId();
			json.put("userId", userId);
			
			// The JSON goes URL-encoded in the query string under jsonData, not in the POST body;
			// the one-argument encode uses the platform default charset.
			String parame="jsonData="+ URLEncoder.encode(json.toString());
			String url= ApiUrls.selectUserAccountUrl;
	        HttpPost request = new HttpPost(url + "?" + parame);
	        
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			String responseBody = EntityUtils.toString(response.getEntity());
			JSONObject jsonreslut = new JSONObject(responseBody);
			System.out.println("============="+jsonreslut);
			String result = jsonreslut.get("result").toString();
			// Calling toString makes a string or a numeric result compare the same way. Only "0"
			// updates accountVirtual.
			if(result.equals("0")){
				JSONObject account = jsonreslut.getJSONObject("account");
				accountVirtual = account.getString("accountVirtual");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Both a missing value and the literal text "null", which getString returns for a JSON
		// null, clear the view.
		if(accountVirtual==null||accountVirtual.equals("null")){
			accountRemainView.setText("");
		}else{
			accountRemainView.setText(""+accountVirtual+"");
		}
		// The superclass call comes last, after the network round trip has finished.
		super.onResume();
	}

}
