/*
 * Records a check-in with an optional remark and shows how many check-ins the server holds for the
 * user. onCreate relaxes StrictMode and fetches the user's check-in list synchronously before it
 * binds the views, so the count is known when the label is set. The sign-in button is handed to a
 * SignInClickListener built with this activity. signIn is package-private and is not called in
 * this class. signIn posts the userId and remark as one form field and maps the server's answer to
 * "0", "1" or "-99".
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JYHMyWangCaiSignInActivity extends Activity{
	
	Button signInButton;
	LinearLayout headerLayout;
	EditText remarkInput;
	TextView continuousCountView;
	/**
	 * Set from the length of checkList in onCreate. It stays 0 if the request fails or the result
	 * is not "0".
	 */
	int checkInCount;

	
	/**
	 * Returns "0" or "1" only when the HTTP status is 200 and result matches that value. A 200
	 * with any other result returns "-99". A non-200 status or any exception falls through to the
	 * initial "-99".
	 */
	final String signIn() {
		String status= "-99";
		try {
			JSONObject json=new JSONObject();
			String userId = UserSession.getInstance().getUserId();
			json.put("userId", userId);

			json.put("remark", remarkInput.getText().toString());
	        String url= ApiUrls.checkInAddUrl;
	        System.out.println("-------------"+json.toString());
	        HttpClient client = new DefaultHttpClient();
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			// The whole JSON travels as one form field, jsonData, and the entity below encodes it
			// as UTF-8.
			params.add(new BasicNameValuePair("jsonData",json.toString()));  
	            HttpPost request = new HttpPost(url);  
	        try{  
	           UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");    //设置请求属性  
                
	            request.addHeader("Accept","text/javascript, text/html, application/xml, text/xml");//可接受的响应内容类型  
	            request.addHeader("Accept-Charset","");//可接受的字符集  
	            request.addHeader("Accept-Encoding","gzip,deflate,sdch");//可接受的内容编码  
	            request.addHeader("Connection","Keep-Alive");//操作完成后是保持连接还是断开连接  
	            request.addHeader("Cache-Control","no-cache");//请求／响应链上所有的缓存机制必须遵守的指令  
	            request.addHeader("Content-Type","application/x-www-form-urlencoded");//内容类型  
	            request.setEntity(entity);   
	            HttpResponse response  = client.execute(request); 
	            System.out.println("====code======="+response.getStatusLine().getStatusCode());
	            String responseBody = EntityUtils.toString(response.getEntity());
				// The body is parsed before the status is checked, so an error page that is not
				// JSON throws, is caught below and ends as "-99".
				JSONObject jsonreslut = new JSONObject(responseBody);
				System.out.println("==========result==========="+jsonreslut);
	            if (200 == response.getStatusLine().getStatusCode()) { 
	                System.out.println("网络连接成功");   
	                // Calling toString lets string and numeric results compare the same way.
	                if(jsonreslut.get("result").toString().equals("0")){
	                	return "0";
	                }else if(jsonreslut.get("result").toString().equals("1")){
	                	return "1";
	                }else{
	                	return "-99";
	                }
	            } else { 
	                System.out.println(""); 
	            }
	            // Only non-200 responses reach this shutdown, because every 200 case returns
	            // before it.
	            client.getConnectionManager().shutdown();
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
		}catch(Exception e){
			e.printStackTrace();
		}
		return status;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jyhmywangcaisongin);
		
		// permitAll lets the synchronous HTTP calls in onCreate and signIn run on the main thread
		// without StrictMode throwing NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		   .permitAll()
		   .build(); 
		StrictMode.setThreadPolicy(policy);
		
		try{
			JSONObject json=new JSONObject();
			
			String userId = UserSession.getInstance().getUserId();
			json.put("userId", userId);
			
			// The list request puts the URL-encoded JSON in the query string, unlike signIn, which
			// sends it as a form body.
			String parame="jsonData="+ URLEncoder.encode(json.toString());
			String url= ApiUrls.checkInListByUserIdUrl;
	        HttpPost request = new HttpPost(url + "?" + parame);
	        
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			String responseBody = EntityUtils.toString(response.getEntity());
			JSONObject jsonreslut = new JSONObject(responseBody);
			System.out.println("======================="+jsonreslut);
			String result = jsonreslut.get("result").toString();
			if(result.equals("0")){
				// The count is the number of entries in checkList as returned by the server.
				checkInCount = jsonreslut.getJSONArray("checkList").length();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		headerLayout=(LinearLayout) findViewById(R.id.headers);
        RowViews.addRow(this, "", headerLayout);
        remarkInput=(EditText) findViewById(R.id.counttextright);
        signInButton=(Button) findViewById(R.id.sign_in_btn_today);
        signInButton.setOnClickListener(new SignInClickListener(JYHMyWangCaiSignInActivity.this));
        continuousCountView=(TextView) findViewById(R.id.lianxianum);
        // The label shows checkInCount as loaded above and is not refreshed here after signIn.
        continuousCountView.setText("您已连续祈福："+checkInCount+"");
	}
	
}
