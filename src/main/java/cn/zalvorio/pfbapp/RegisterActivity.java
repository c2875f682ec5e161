/*
 * Registration screen: a user requests an SMS verification code for a phone number, fills in
 * password, nickname and goods category, accepts the agreement, and submits. Network calls run
 * synchronously on the UI thread, which onCreate allows by relaxing StrictMode before
 * loadCategories fetches category data. The send-code handler keeps the code and phone from the
 * server reply and starts RegisterCountdownTimer. Submission checks the inputs against them, posts
 * the user data, and on success immediately sends a login through xUtils, with
 * RegisterResponseCallback completing the flow. RegisterCheckedListener keeps agreed in sync with
 * the agreement checkbox.
 */
package cn.zalvorio.pfbapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.CategoryPopupWindow;

/**
 * Serves as the click listener for each clickable view wired in onCreate; onClick dispatches on
 * the view id.
 */
public class RegisterActivity extends Activity  implements View.OnClickListener{

	// Phone number the verification code was last requested for
	private String sentPhone;

	// Verification code returned by the server
	private String verifyCode;

	private TextView titleText;
	
	/**
	 * Package-visible so RegisterCountdownTimer can disable it and show the seconds left while a
	 * code is pending.
	 */
	Button sendCodeButton;
	
	/**
	 * Package-visible; RegisterResponseCallback reads it to store the password in the session.
	 */
	EditText passwordInput;
	
	private LinearLayout agreementLayout;
	
	
	private EditText verifyCodeInput;
	/**
	 * Read by RegisterResponseCallback as the login name, and compared with sentPhone on submit.
	 */
	EditText phoneInput;
	private EditText confirmPasswordInput;
	
	private EditText nicknameInput;
	private EditText extraInput;
	private LinearLayout clearCategoryLayout;
	private TextView categoryView;
	private EditText remarkInput;
	private EditText invitationCodeInput;

	private CheckBox agreeCheckBox;
	private TextView registerButton;

    private RegisterCountdownTimer countdownTimer;
	private LinearLayout headerLayout;


    /**
     * Written by RegisterCheckedListener; submission is refused while it is false.
     */
    Boolean agreed = false;

    private int mode = 0;
    /**
     * Filled by loadCategories with one map per parent and child category.
     */
    private List categories = new ArrayList();
    private PopupWindow categoryPopup;

    /**
     * Built at construction; onCreate attaches it to agreeCheckBox.
     */
    CompoundButton.OnCheckedChangeListener agreeCheckedListener = new RegisterCheckedListener(this);


    /**
     * Posts to the category list URL and flattens the reply into categories. For each parent entry
     * its fatherType fields go in first, then each child's fatherType fields, all with sign set to
     * false. Example: two parents with one and two children give five maps in the order P1, C1,
     * P2, C2, C3. It appends without clearing, so each call adds another copy. A network or JSON
     * error is printed and stops the loop, keeping the entries already added. The return value is
     * null in every case.
     */
    private String loadCategories() {
        try {

            String url = ApiUrls.typeListSelectUrl;
            HttpPost post = new HttpPost(url);

            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient.execute(post);

            String postdata = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = new JSONObject(postdata);// 创建代表整个网络文件的JSONObject对象，
            System.out.println("===============" + jsonObject);

            JSONObject list = jsonObject.getJSONObject("list");

            JSONArray array = list.getJSONArray("");

            for (int i = 0; i < array.length(); i++)
            {
                JSONObject itemStaff = (JSONObject) array.get(i);
                JSONObject fatherType = itemStaff.getJSONObject("fatherType");

                Map<String, Object> category = new HashMap<String, Object>();
                category.put("comtypeName", fatherType.getString("comtypeName"));
                category.put("comtypeId", fatherType.getString("comtypeId"));
                category.put("comtypeType", fatherType.getString("comtypeType"));
                category.put("sign", false);
                categories.add(category);


                JSONArray child = itemStaff.getJSONArray("");

                for (int j = 0; j < child.length(); j++) {
                    JSONObject itemStaffChild = (JSONObject) child.get(j);

                    JSONObject fatherTypeChild = itemStaffChild.getJSONObject("fatherType");

                    Map<String, Object> itemChild = new HashMap<String, Object>();
                    itemChild.put("comtypeName", fatherTypeChild.getString("comtypeName"));
                    itemChild.put("comtypeId", fatherTypeChild.getString("comtypeId"));
                    itemChild.put("comtypeType", fatherTypeChild.getString("comtypeType"));
                    itemChild.put("sign", false);
                    categories.add(itemChild);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

	
	 /**
	  * Posts the phone number as a URL-encoded jsonData query parameter with no body, and returns
	  * the server's result field as a string. It returns null if the request, the parsing or a
	  * missing field throws.
	  */
	 private String requestVerifyCode(String mobile)
	    {
	    	String result=null;
	        try
	        {
                JSONObject mobileJson = new JSONObject();
                mobileJson.put("mobile", mobile);
                String jsonData = mobileJson.toString();
	            
	            String param = "jsonData=" + URLEncoder.encode(jsonData);
	            String url = ApiUrls.userPhoneCodeUrl;
	            HttpPost post = new HttpPost(url+"?"+param);
	            
	            DefaultHttpClient httpClient = new DefaultHttpClient();
	            HttpResponse httpResponse = httpClient.execute(post);
	            
	            String postdata = EntityUtils.toString(httpResponse.getEntity());
	            JSONObject jsonObject = new JSONObject(postdata);// 创建代表整个网络文件的JSONObject对象，
	            System.out.println("===============" + jsonObject);
	            // Only a result of "0" stores a code; any other result leaves an earlier code in
	            // place.
	            if(jsonObject.get("result").toString().equals("0")){
	            	// The code is kept on the device so the register case of onClick can compare
	            	// it with what the user types.
	            	verifyCode = jsonObject.get("code").toString();
	            	result = jsonObject.get("result").toString();
	            }else{
	            	result = jsonObject.get("result").toString();
	            }
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
	        return result;
	    }

	 
	  @Override
	public void finish() {
		super.finish();
	}

    /**
     * Dispatches on the clicked view's id. Each case ends with break, and the validation checks
     * under registerButton also break out of the switch on the first failure.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.registerButton:
            	// With agreed false nothing is validated and only a toast is shown.
            	if(agreed){
                    Boolean verified = true;
                    // Checks run in order and stop at the first failure; e.g. a valid phone with a
                    // wrong code shows only the code message.
                    if(!StringUtils.isPhoneNumber(phoneInput.getText().toString())){
                        verified = false;
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                        break;
                    }

                    // The number must be the one the code was sent to, so changing the phone after
                    // requesting a code forces a new request. sentPhone is null until a request
                    // succeeds, which also fails this check.
                    if (!phoneInput.getText().toString().equals(sentPhone)){
                        verified = false;
                        Toast.makeText(this, "请输入获取验证码的手机号",Toast.LENGTH_LONG).show();
                        break;
                    }

                    // The typed code must match the one stored by requestVerifyCode.
                    if (StringUtils.isEmpty(verifyCode) || !verifyCode.equals(verifyCodeInput.getText().toString() )){
                        verified = false;
                        Toast.makeText(this, "请输入正确的手机验证码",Toast.LENGTH_LONG).show();
                        break;
                    }

                    if (StringUtils.isEmpty(passwordInput.getText().toString())){
                    	verified = false;
                        Toast.makeText(this, "",Toast.LENGTH_LONG).show();
                        break;
                    }

                    // The confirmation must match exactly. Two empty fields would pass here, but
                    // the check above has already rejected an empty password.
                    if(!confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())){
                    	verified = false;
                        Toast.makeText(this, "两次输入的密码不一致！",Toast.LENGTH_LONG).show();
                        break;
                    }

                    if (StringUtils.isEmpty(nicknameInput.getText().toString())){
                    	verified = false;
                        Toast.makeText(this, "昵称不能为空！",Toast.LENGTH_LONG).show();
                        break;
                    }

                    // categoryView is passed to CategoryPopupWindow and cleared by the
                    // clearCategory case; an empty value blocks submission.
                    if (StringUtils.isEmpty(categoryView.getText().toString())){
                    	verified = false;
                        Toast.makeText(this, "商品类别不能为空！",Toast.LENGTH_LONG).show();
                        break;
                    }



                    if(verified){

                        try
                        {
                            // Builds the jsonData payload. address and userSignature are sent as a
                            // single space, and commType carries the category text as displayed.
                            JSONObject jsObject = new JSONObject();
                            jsObject.put("mobile", phoneInput.getText().toString());
                            jsObject.put("password", passwordInput.getText().toString());

                            jsObject.put("realName", nicknameInput.getText().toString());
                            jsObject.put("address", " ");
                            jsObject.put("commType", categoryView.getText().toString());

                            // An empty invitation field sends an empty code; the value is also
                            // kept in the invitationCode field.
                            if(StringUtils.isEmpty(invitationCodeInput.getText().toString())){
                                invitationCode = "";
                            }else{
                                invitationCode = invitationCodeInput.getText().toString();
                            }

                            jsObject.put("code", invitationCode);
                            jsObject.put("userSignature", " ");


                            String userInfoAddUrl = ApiUrls.userInfoAddUrl;
                            String url = userInfoAddUrl;
                            DefaultHttpClient client = new DefaultHttpClient();
                            List<NameValuePair> formData = new ArrayList<NameValuePair>();

                            // The whole user object travels as one form field named jsonData,
                            // which the entity encodes as UTF-8.
                            formData.add(new BasicNameValuePair("jsonData",  jsObject.toString()));
                            HttpPost request = new HttpPost(url);
                            UrlEncodedFormEntity entity;
                            try {
                                entity = new UrlEncodedFormEntity(formData, "UTF-8");

                                request.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
                                request.addHeader("Accept-Charset", "");
                                request.addHeader("Accept-Encoding", "gzip,deflate,sdch");
                                request.addHeader("Connection", "Keep-Alive");
                                request.addHeader("Cache-Control", "no-cache");
                                request.addHeader("Content-Type", "application/x-www-form-urlencoded");

                                request.setEntity(entity);

                                // Blocking call on the UI thread, allowed by the StrictMode policy
                                // set in onCreate.
                                HttpResponse postResponse = client.execute(request);
                                System.out.println("====code=======" + postResponse.getStatusLine().getStatusCode());

                                String postData = EntityUtils.toString(postResponse.getEntity());

                                // Only an HTTP 200 reply is parsed; the body is read before this
                                // check in every case.
                                if (200 == postResponse.getStatusLine().getStatusCode()) {


                                    JSONObject result = new JSONObject(postData);
                                    System.out.println("======================" + result);
                                    // A result of "0" is followed at once by a login request built
                                    // from the phone and password fields.
                                    if (result.get("result").toString().equals("0")) {

                                        try {
                                            JSONObject param = new JSONObject();
                                            param.put("userName", phoneInput.getText()
                                                    .toString());
                                            param.put("", passwordInput
                                                    .getText().toString());

                                        // Unlike the blocking calls above, HttpUtils sends
                                        // asynchronously; registerCallback handles the reply while
                                        // this method carries on.
                                        HttpUtils http = new HttpUtils(20000);
                                        http.send(HttpRequest.HttpMethod.POST, ApiUrls.userLoginUrl,
                                                StringUtils.toRequestParams(param),
                                                registerCallback);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else if (result.get("result").toString().equals("1")) {
                                        // A result of "1" clears the invitation code in both the
                                        // field and the input, so a resubmission sends none.
                                        invitationCode = "";
                                        invitationCodeInput.setText("");
                                        Toast.makeText(RegisterActivity.this, "", Toast.LENGTH_SHORT)
                                                .show();
                                    }

                                } else {
                                    System.out.println("");
                                }
                                // Reached only when nothing above threw; an exception skips the
                                // shutdown and goes to the catch below.
                                client.getConnectionManager().shutdown();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }else{
                    Toast.makeText(this,"请同意注册协议！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.agreement:
                // Opens AgreeActivity on top of this screen, so the filled-in form stays in place.
                Intent intent = new Intent(RegisterActivity.this, AgreeActivity.class);
                intent.putExtra("", "");
                startActivity(intent);
                break;
            case R.id.clearCategory:
            	categoryView.setText("");
                break;
            case R.id.category:
                // A new popup bound to categoryView is built on every tap and shown at the bottom
                // centre of the main layout.
                categoryPopup = new CategoryPopupWindow(RegisterActivity.this, categoryView, 5);
                categoryPopup.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -20);
                break;
	        // Requests a code only for a well-formed phone number. A result of "0" starts the
	        // countdown and records sentPhone, and "1" means the number is already registered.
	        // Null, which comes from any exception, and any other value are both reported as a
	        // system or network error.
	        case R.id.vWifi:
		           
	        	if(StringUtils.isPhoneNumber(phoneInput.getText().toString())){
	        		
	        	String result = requestVerifyCode(phoneInput.getText().toString());
	        	
	        	if("1".equals(result)){
	        		
	        		Toast.makeText(this, "该手机已经注册,请重新输入手机....", Toast.LENGTH_SHORT).show();
	        	}
	        	else if("0".equals(result)){
	        		//验证码已经发送到用户手机，请主意查收
	        		countdownTimer.start();
                    // Set only on success, so submission checks the phone against the number that
                    // actually received a code.
                    sentPhone = phoneInput.getText().toString();
	        	}
	        	else{
	        		Toast.makeText(this, "系统出错,检查网络是否连接....", Toast.LENGTH_SHORT).show();
	        	}
	        	}
	        	else{
	        		Toast.makeText(this, "请输入正确的手机格式.....", Toast.LENGTH_SHORT).show();
	        	}
	        	break;
        }
    }



	/**
	 * Order matters: the StrictMode policy must be in place before loadCategories makes its
	 * blocking call, and countdownTimer must exist before any vWifi click.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
     setContentView(R.layout.page_register);


     // permitAll lifts the thread checks so the synchronous HTTP calls in this activity can run on
     // the main thread.
     StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
             .permitAll().build();
     StrictMode.setThreadPolicy(policy);
     countdownTimer = new RegisterCountdownTimer(this);
     // Runs on the UI thread during creation, so the screen appears only after the category
     // request returns or fails.
     this.loadCategories();

     headerLayout =  (LinearLayout) findViewById(R.id.header);
     RowViews.addRow(this, "", headerLayout);

     agreementLayout = (LinearLayout) findViewById(R.id.agreement);
     agreementLayout.setOnClickListener(this);

     clearCategoryLayout = (LinearLayout) findViewById(R.id.clearCategory);
     clearCategoryLayout.setOnClickListener(this);


     titleText = (TextView) findViewById(R.id.vTitle);

     titleText.setText("");

       // setTextSize with a bare number uses scaled pixels.
       titleText.setTextSize(22);

     // The send-code button is the view with id vWifi, which the vWifi case of onClick handles.
     sendCodeButton = (Button)findViewById(R.id.vWifi);
     sendCodeButton.setOnClickListener(this);
     invitationCodeInput = (EditText) findViewById(R.id.invitationCode);


     extraInput = (EditText) findViewById(R.id.extra);
     phoneInput = (EditText) findViewById(R.id.mobile);
     verifyCodeInput = (EditText) findViewById(R.id.verifyCode);

     passwordInput = (EditText)findViewById(R.id.password);

     confirmPasswordInput = (EditText) findViewById(R.id.password2);

     nicknameInput = (EditText) findViewById(R.id.realName);

     categoryView = (TextView) findViewById(R.id.category);
     categoryView.setOnClickListener(this);

     remarkInput = (EditText) findViewById(R.id.remark);

     agreeCheckBox = (CheckBox) findViewById(R.id.agree);
     agreeCheckBox.setOnCheckedChangeListener(agreeCheckedListener);

    
     registerButton = (TextView)findViewById(R.id.registerButton);
     registerButton.setOnClickListener(this);

    
    }




    /**
     * Holds the invitation code last put in the request; onClick sets it before each submission.
     */
    private String invitationCode = "";

    /**
     * Built at construction with this activity as both target and context; used by the login sent
     * after a successful registration.
     */
    private RequestCallBack registerCallback = new RegisterResponseCallback(this, this);

    /**
     * Cancelling the countdown stops its ticks from touching sendCodeButton once the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        countdownTimer.cancel();
        super.onDestroy();
    }
}
