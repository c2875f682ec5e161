/*
 * Shows one user's profile and lets the session user either send that user a friend request or
 * answer a request from them; which mode runs depends on the intent extra that starts the
 * activity. onCreate fetches the profile with loadBuyerInfo into the string fields, then
 * initDialogs builds the dialogs, then showBuyerInfo copies the fields into the views, so the
 * fetch has to finish before anything is displayed. In the add mode checkRelation runs before
 * initDialogs, and the relationState it sets decides whether friendDialog asks for a remark or
 * reports an existing friendship. Each server call runs inline with Apache HttpClient and returns
 * before the next step starts, except the VIP lookup, which goes through xUtils and a callback.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fetched profile in fields between loading and display, and keeps the two ConfirmDialog
 * instances that the click listeners and agreeRequest reuse.
 */
public class JyhBuyerAddBuyerHead extends Activity{

	
	private Intent intent;


	private ImageLoader imageLoader;


	private TextView realNameText;


	private TextView signatureText;


	private TextView streetText;


	private TextView commTypeText;


	private TextView codeNameText;


	private TextView receiverText;


	private ImageView avatar;


	private LinearLayout rejectButton;


	private LinearLayout acceptButton;


	private TextView agreeText;


	private TextView rejectText;


	private LinearLayout requestPanel;


	private LinearLayout profileLayout;


	ImageView profileAvatar;


	private TextView remarkText;


	private LinearLayout loadingLayout;

	/**
	 * Replaced from the relation object only when checkRelation gets result "0"; otherwise it
	 * keeps "0".
	 */
	String relationValue="0";


	/**
	 * Starts empty and is overwritten by the userId the profile response returns;
	 * sendFriendRequest sends it as friendId, so a failed profile fetch leaves friendId as the
	 * empty string.
	 */
	private String buyerId="";


	private String receiverName;


	private String codeName;


	private String avatarAttachId;


	private String commType;


	private String street;


	private String userName;


	private String userSignature;


	private String realName;


	/**
	 * These three are read once, when the activity object is constructed, from the UserSession
	 * singleton.
	 */
	private String sessionUserId=UserSession.getInstance().getUserId();
	
	private String sessionRealName=UserSession.getInstance().getRealName();
	
	private String sessionUserType=UserSession.getInstance().getOrgTypeId();
	
	private String testValue="ddd";
	
/**
 * Stays "-99" until checkRelation sees a 200 reply with result "0" and sets it to "0"; initDialogs
 * reads it to pick the friendDialog mode.
 */
private String relationState="-99";
	
	/**
	 * Posts {"userId": buyerId} URL-encoded as the jsonData query parameter and fills the profile
	 * fields only when the reply's result is "0". Any exception, such as a network failure or a
	 * missing key, is printed and leaves the fields as they were, null at first apart from
	 * buyerId.
	 */
	private void loadBuyerInfo(String buyerId){

		try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", buyerId);
            String jsonObjectStr = "jsonData=" +  URLEncoder.encode(jsonObject.toString());

            //接口地址
            String urlPath = ApiUrls.userInfoSelectByUserIdUrl;
            //调接口了
            HttpPost httpRequest = new HttpPost(urlPath + "?" + jsonObjectStr);
            HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
            String result = EntityUtils.toString(httpResponse.getEntity());//这里拿到了返回的结果
            {
                JSONObject json = new JSONObject(result);
                System.out.println(json+"");               
                // Any result other than "0" leaves every field untouched, so showBuyerInfo shows
                // whatever the fields already held.
                if (json.getString("result").toString().equals("0")) {
                	JSONObject profile= json.getJSONObject("auUser");
                	userName=profile.getString("userName");
                	// On Android, org.json's getString returns the text "null" for a JSON null, so
                	// each optional field maps null to an empty string. For example, "street":
                	// null gives street = "". userName and attachId are copied without this check.
                	if(!profile.getString("userCommType").equals("null")){
                		commType=profile.getString("userCommType");
                	}else{
                		commType="";
                	}
                	if(!profile.getString("street").equals("null")){
                		street=profile.getString("street");
                	}else{
                		street="";
                	}
                	if(!profile.getString("realName").equals("null")){
                		realName=profile.getString("realName");
                	}else{
                		realName="";
                	}
                	avatarAttachId=profile.getString("attachId");
                	// From here on, buyerId is the id the server returned, not the one passed in.
                	this.buyerId=profile.getString("userId");
                	if(!profile.getString("codeName").equals("null")){
                		codeName=profile.getString("codeName");
                	}else{
                		codeName="";
                	}
                	if(!profile.getString("userSignature").equals("null")){
                		userSignature=profile.getString("userSignature");
                	}else{
                		userSignature="";
                	}
                	if(!profile.getString("receiver").equals("null")){
                		receiverName=profile.getString("receiver");
                	}else{
                		receiverName="";
                	}                	
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
		
		
	}

	
	
	/**
	 * Returns "0" when the reply is HTTP 200 with result "0", "1" when it is 200 with any other
	 * result, and "2" when the status is not 200 or anything throws. onCreate uses only the
	 * relationState side effect.
	 */
	private String checkRelation(String buyerId){
		String resultCode="2";
		try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", UserSession.getInstance().getUserId());
            jsonObject.put("friendId", buyerId);
            
            //接口地址
            String urlPath = ApiUrls.relationInfoSelectUrl;
            HttpClient httpClient = new DefaultHttpClient();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The JSON goes in a single form field named jsonData and is encoded as UTF-8 by
            // UrlEncodedFormEntity.
            NameValuePair nameValuePair = new BasicNameValuePair("jsonData", jsonObject
                    .toString());
            params.add(nameValuePair);
            HttpPost httpPost = new HttpPost(urlPath);
            try {
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
                httpPost.addHeader("Accept",
                        "text/javascript, text/html, application/xml, text/xml");
                httpPost.addHeader("Accept-Charset", "");
                httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
                httpPost.addHeader("Connection", "Keep-Alive");
                httpPost.addHeader("Cache-Control", "no-cache");
                httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
                httpPost.setEntity(entity);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                
                String result = EntityUtils.toString(httpResponse.getEntity());
                

                // The body is parsed before the status is checked, so an error page that is not
                // JSON throws into the inner catch and the method returns "2".
                JSONObject json = new JSONObject(result);
                System.out.println("====code=======" + json);             

                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                	
                    if (json.get("result").toString().equals("0")) {
                    	JSONObject relationObject=json.getJSONObject("relation");
                    	relationValue=relationObject.getString("");
                    	
                    	
                    	resultCode="0";
                    	relationState="0"; 
                    	
                    	
                    } else {
                    	resultCode="1";
                    }
                } else {
                	// A non-200 reply resets relationState to "-99" and shuts down this client's
                	// connection manager.
                	relationState="-99"; 
                    httpClient.getConnectionManager().shutdown();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
		return resultCode;	
	
	}
	
	ConfirmDialog limitDialog;
	
	ConfirmDialog friendDialog;
	
	/**
	 * Must run after checkRelation, because the friendDialog branch depends on relationState. In
	 * the request mode checkRelation is not called, so relationState is still "-99" and the
	 * remark-input branch is taken.
	 */
	private void initDialogs(){
		limitDialog=new ConfirmDialog(this);	
		limitDialog.setTitle("");
		limitDialog.setMessage("");
		limitDialog.setConfirmText("");				
	    limitDialog.setCancelText("");
	    // This second setMessage replaces the empty message set above.
	    limitDialog.setMessage("好友数量已经达到上线，请升级VIP级别");
	    
	    friendDialog=new ConfirmDialog(this);	
	    friendDialog.setTitle("");	
	    // If the two users are already friends, friendDialog only shows a notice and gets no
	    // listener. Otherwise it shows an input field and RemarkInputListener handles the entered
	    // remark.
	    if(relationState.equals("0")){
	    	friendDialog.setMessage("该用户已是好友");
			friendDialog.setConfirmText("");				
			friendDialog.setCancelText("");
		}else{
			 friendDialog.setConfirmText("");
			 friendDialog.setCancelText("");
			 friendDialog.setMessage("输入备注信息，方便好友确认");   
			 
			 friendDialog.setInputHint("");
			 friendDialog.setDialogListener(new RemarkInputListener(this));
		}
	   	
		
	}
	
	
	/**
	 * Returns the server's result unchanged when it is "0", "2" or "4", and "3" for any other
	 * result, a non-200 status or an exception. The body is built from live UserSession values
	 * plus the remark and buyerId, so loadBuyerInfo must have set buyerId first.
	 */
	final String sendFriendRequest(String remark) {

		String resultCode = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userId", UserSession.getInstance().getUserId());
			jsonObject.put("realName", UserSession.getInstance().getRealName());
			jsonObject.put("userType", UserSession.getInstance().getOrgTypeId());
			jsonObject.put("remark", remark);
			jsonObject.put("friendId", buyerId);

			// 接口地址
			String urlPath = ApiUrls.relationApplyAddUrl;
			HttpClient httpClient = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			NameValuePair nameValuePair = new BasicNameValuePair("jsonData",
					jsonObject.toString());
			params.add(nameValuePair);
			HttpPost httpPost = new HttpPost(urlPath);

			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
						"UTF-8");
				httpPost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				httpPost.setEntity(entity);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				System.out.println("====code=======" + httpResponse.getStatusLine().getStatusCode());
				// The body is read before the status check, but it is parsed only for a 200 reply.
				String result = EntityUtils.toString(httpResponse.getEntity());
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

					JSONObject json = new JSONObject(result);
					
					System.out.println("===========result===========" + json);
					
					if (json.get("result").toString().equals("0")) {
						resultCode = "0";
					} else if(json.get("result").toString().equals("2")){
						resultCode = "2";
					}else if(json.get("result").toString().equals("4")){
						resultCode = "4";
					}else {
						// The connection manager is shut down only for an unrecognised result; the
						// other outcomes leave it open.
						httpClient.getConnectionManager().shutdown();
						resultCode = "3";
					}

				} else {
					resultCode = "3";
					System.out.println("");
				}

			} catch (Exception e) {
				e.printStackTrace();

				resultCode = "3";
			}
		} catch (Exception e) {
			e.printStackTrace();

			resultCode = "3";

		}
		return resultCode;

	}

	// 同意好友申请；好友数已满时弹出升级提示
	void agreeRequest(String applyId, String userId, String friendId, String extraValue) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("applyId", applyId);
			jsonObject.put("userId", userId);
			jsonObject.put("friendId", friendId);
			jsonObject.put("", extraValue);
			String jsonObjectStr = "jsonData=" + URLEncoder.encode(jsonObject.toString());

			// 接口地址
			String urlPath = new ApiUrls().relationApplyUrl;
			HttpPost httpRequest = new HttpPost(urlPath + "?" + jsonObjectStr);
			HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
			String result = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(result);
			System.out.println("====================" + json);
			if (json.getString("result").equals("0")) {
				Toast.makeText(this, "同意加为好友...", Toast.LENGTH_SHORT).show();
				finish();
			} else if (json.getString("result").equals("1")) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else if (json.getString("result").equals("4")) {
				friendDialog.setTitle("");
				friendDialog.setMessage("好友数量已经达到上线，请升级VIP级别");
				friendDialog.setConfirmText("");
				friendDialog.setCancelText("");
				// The input hint is cleared and, after showing, the listener is removed, so the
				// reused dialog no longer behaves as the remark prompt it was built as in
				// initDialogs.
				friendDialog.setInputHint(null);
				// The dialog is placed at the center of the layout root found by
				// jyh_buyer_head_root.
				friendDialog.showAtLocation((View) findViewById(R.id.jyh_buyer_head_root), Gravity.CENTER, 0, 0);
				friendDialog.setDialogListener(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends only applyId. Result "0" shows a toast and finishes the activity; every other outcome,
	 * including an exception, shows a short toast and leaves the activity open.
	 */
	void refuseRequest(String applyId) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("applyId", applyId);
			String jsonObjectStr = "jsonData=" + URLEncoder.encode(jsonObject.toString());

			// 接口地址
			String urlPath = new ApiUrls().relationRefuseUrl;
			HttpPost httpRequest = new HttpPost(urlPath + "?" + jsonObjectStr);
			HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
			String result = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(result);
			System.out.println("====================" + json);
			if (json.getString("result").equals("0")) {
				Toast.makeText(this, "同意加为好友...", Toast.LENGTH_SHORT).show();
				finish();
			} else if (json.getString("result").equals("1")) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs the VIP lookup when needed, binds the views, and then picks add mode or request mode
	 * from the intent extras. If neither extra is present, only the profile layout gets a click
	 * listener and the profile views stay unfilled.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyhbuyeraddbuyerhead);		
		
		intent=getIntent();

		System.out.print("========conunt====");
		System.out.println(UserSession.getInstance().getFriendCount());
		
		
		// A session VIP level of "-99" triggers a fresh VIP lookup, sent through xUtils with a
		// 20000 ms timeout and handled by BuyerInfoCallback, which receives this activity.
		boolean state=UserSession.getInstance().getVipLevel().equals("-99");
		if(state){
			  try {
		            JSONObject jsonObject = new JSONObject();
		            jsonObject.put("userId", UserSession.getInstance().getUserId());
		            HttpUtils http = new HttpUtils(20000);
		            http.send(HttpMethod.POST,ApiUrls.userVipInfoUrl,StringUtils.toRequestParams(jsonObject),new BuyerInfoCallback(this,this));
		        } catch (JSONException e) {
		                e.printStackTrace();
		        }			
		}

		requestPanel=(LinearLayout) findViewById(R.id.jyh_request_panel);
		remarkText=(TextView) findViewById(R.id.jyh_buyer_remark_text);
		
		commTypeText=(TextView) findViewById(R.id.jyh_buyer_commtype_text);
		streetText=(TextView) findViewById(R.id.jyh_buyer_street_text);
		avatar=(ImageView) findViewById(R.id.jyh_buyer_avatar);
		realNameText=(TextView) findViewById(R.id.jyh_buyer_realname_text);
		signatureText=(TextView) findViewById(R.id.jyh_buyer_signature_text);
		codeNameText=(TextView) findViewById(R.id.jyh_buyer_commtype_code_name_text);
		receiverText=(TextView) findViewById(R.id.jyh_buyer_receiver_name_text);
		rejectButton=(LinearLayout) findViewById(R.id.jyh_ignore_request_button);
		acceptButton = (LinearLayout) findViewById(R.id.jyh_accept_request_button);
		agreeText=(TextView) findViewById(R.id.jyh_agree_text);
		rejectText=(TextView) findViewById(R.id.jyh_reject_text);
		
		loadingLayout = (LinearLayout) findViewById(R.id.jyh_loading_panel);	
		
		profileLayout=(LinearLayout) findViewById(R.id.jyh_profile_layout);		
		profileAvatar=(ImageView) findViewById(R.id.jyh_mine_avatar);
		
		profileLayout.setOnClickListener(new ProfileClickListener(this));		
		
		// The "JyhBuyersAdd" extra carries the id of the user to add. The order matters: load the
		// profile, check the relation, build the dialogs, then display.
		if(intent.getStringExtra("JyhBuyersAdd")!=null){
			RowViews.addRow(this, "", loadingLayout);
			String buyerId=intent.getStringExtra("JyhBuyersAdd");
			loadBuyerInfo(buyerId);		
			
			checkRelation(buyerId);
			initDialogs();
			showBuyerInfo();
			
			acceptButton.setOnClickListener(new AddFriendClickListener(this));
			
			// Add mode uses only the accept button, so the reject button is hidden.
			rejectButton.setVisibility(View.GONE);
			
		}else if(intent.getStringExtra("JyhBuyerRequest")!=null){
			// The panel that shows the requester's remark is made visible only in this mode.
			requestPanel.setVisibility(View.VISIBLE);
			
			String buyerId=intent.getStringExtra("JyhBuyerRequest");
			String applyId=intent.getStringExtra("applyId");
			String remark=intent.getStringExtra("remark");
			remarkText.setText(remark);
			
			RowViews.addRow(this, "", loadingLayout);
			agreeText.setText("同意添加好友");
			rejectText.setText("拒绝添加好友");
			
			loadBuyerInfo(buyerId);
			
			initDialogs();			
			
			showBuyerInfo();
		
			
			acceptButton.setOnClickListener(new AcceptClickListener(this,buyerId,applyId));

			rejectButton.setOnClickListener(new RejectClickListener(this,applyId));			
			
			
			
		}
		
		
		
	}
	
	/**
	 * Copies the fields filled by loadBuyerInfo into the text views and hands the attach id,
	 * converted to a string, to the shared ImageLoader as the image source.
	 */
	private void showBuyerInfo(){

		
		realNameText.setText(realName);
		signatureText.setText(userSignature);		
		streetText.setText(street);
		commTypeText.setText(commType);
		codeNameText.setText(codeName);
		receiverText.setText(receiverName);

        imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(""+avatarAttachId,avatar);


	}

}
