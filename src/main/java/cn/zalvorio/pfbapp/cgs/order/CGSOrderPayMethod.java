/*
 * Payment screen for an order passed in through the intent: the user picks a channel, the screen
 * starts the matching payment SDK, and once a shared result flag reads "0" it reports the order to
 * the backend. onCreate loads orderMap, builds the unsigned Alipay order string, prepares the
 * confirm dialog and starts WxPrepayTask. onClick toggles the selected channel. On the pay button
 * it either shows the confirm dialog (amount "0"), signs and runs the Alipay order, or fills,
 * signs and sends a WeChat PayReq built from prepayMap. onResume reads MyApplication.payResult and
 * calls payByIntent, which posts to one of three endpoints chosen by orderMap "intent" and then
 * closes the screen. out_trade_no is shared state: it is set in onCreate, replaced by
 * buildWxPrepayXml, and sent to the backend as payReturn.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.alipay.RsaSigner;
import cn.zalvorio.pfbapp.alipay.weix.Md5Util;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class CGSOrderPayMethod extends Activity implements View.OnClickListener {
	/**
	 * Built once in onCreate and signed only when the pay button is tapped, so the signed text is
	 * exactly this string.
	 */
	private String alipayParams = ""; 						// 支付宝支付支付参数 
	/**
	 * Amount in yuan as text, replaced by orderMap "payCount" in onCreate; compared literally with
	 * "0", so "0" opens the confirm dialog but "0.00" goes to the SDK path.
	 */
	private String payAmount = "0.01";					    // 支付金额（元）
	private String defaultSeed = "1234567";
	private String orderTitle = "";						// 订单标题
	private String orderDescription = "";					// 订单描述信息
	
	/**
	 * 支付选项选中标记
	 */
	String payChannel = "";									// "":账户余额  wangyin：网银 weixin：微信
	
	/**
	 * Whichever of onCreate or buildWxPrepayXml wrote this last decides what the submit methods
	 * send as payReturn.
	 */
	private String out_trade_no="";
	
	private LinearLayout headerLayout;
	private TextView payCountText;
	private TextView payButton;
	private LinearLayout balanceOption;
	private ImageView balanceCheck;
	private LinearLayout bankOption;
	private ImageView bankCheck;
	private LinearLayout weixinOption;
	private ImageView weixinCheck;
	/**
	 * Must hold "payCount" and "intent" as Strings; onCreate and payByIntent cast and dereference
	 * them without null checks.
	 */
	private Map orderMap;
	/**
	 * Created while the activity instance is constructed, so it is bound to the main thread's
	 * looper.
	 */
	Handler handler = new AlipayResultHandler(this);
	/**
	 * Read for "prepay_id" in the WeChat branch of onClick; it must be non-null by then or that
	 * branch throws NullPointerException.
	 */
	Map prepayMap;
	ConfirmDialog payDialog;
	PayReq payRequest;
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * Collects the pre-hash signing text and the resulting signatures so a WeChat payment can be
	 * inspected afterwards.
	 */
	StringBuffer signLog;
	
	/**
	 * Posts the VIP order as a form field "jsonData" holding the JSON text. Returns "0" only when
	 * the status is HTTP 200 and the response's "result" is "0"; any other status, result or
	 * exception leaves "-99".
	 */
	private String requestVipPay() {
		String resultCode = "-99";
	    try {
	        JSONObject requestObject = new JSONObject();
	        
	        requestObject.put("userId", UserSession.getInstance().getUserId());
	        requestObject.put("", orderMap.get(""));
	        requestObject.put("startTime", ((String)orderMap.get("startTime")) + "");
	        requestObject.put("endTime", ((String)orderMap.get("endTime")) + "");
	        requestObject.put("accountVirtual", orderMap.get("accountVirtual"));
	        requestObject.put("accountBonus", orderMap.get("accountBonus"));
	        String vipAddUrl = ApiUrls.userVipAddUrl;
	        HttpClient client = new DefaultHttpClient();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("jsonData", requestObject.toString()));
            HttpPost request = new HttpPost(vipAddUrl);
            try {
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
                request.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
                request.addHeader("Accept-Charset","");
                request.addHeader("Accept-Encoding","gzip,deflate,sdch");
                request.addHeader("Connection","Keep-Alive");
                request.addHeader("Cache-Control","no-cache");
                request.addHeader("Content-Type","application/x-www-form-urlencoded");
                request.setEntity(entity);
                HttpResponse response = client.execute(request);
                System.out.println("param------------------------->"+requestObject);
                System.out.println("====code======="+response.getStatusLine().getStatusCode());
                // The body is read before the status check, so a non-200 response is consumed and
                // then ignored.
                String responseStr = EntityUtils.toString(response.getEntity());
                if (HttpURLConnection.HTTP_OK == response.getStatusLine().getStatusCode()) {
                    JSONObject resultObject = new JSONObject(responseStr);
                    System.out.println("======================" + resultObject);
                    // A response without "result" makes get throw JSONException, which the inner
                    // catch absorbs, keeping "-99".
                    if (resultObject.get("result").toString().equals("0")) {
                        resultCode = "0";
                    } else {
                        resultCode = "-99";
                        client.getConnectionManager().shutdown();
                    }
                } else {
                    System.out.println();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
	    } catch(Exception e) {
		    e.printStackTrace();
		}
	    return resultCode;
	}
	
	/**
	 * Reports a completed order through StringUtils.postJson; the channel and bank name come from
	 * the caller, and payReturn carries the current out_trade_no.
	 */
	private String submitCgsOrder(String payChanel, String payBankName) {
		String resultCode = "-99";
		try {
	        JSONObject requestObject = new JSONObject();
	        
	        requestObject.put("userId", UserSession.getInstance().getUserId());
	        requestObject.put("", orderMap.get(""));
	        requestObject.put("actId", orderMap.get("actId"));
	        requestObject.put("virtualCount", orderMap.get("virtualCount"));
	        requestObject.put("actDiscount", orderMap.get("actDiscount"));
	        requestObject.put("bonusCount", orderMap.get("bonusCount"));
	        requestObject.put("payCount", orderMap.get("payCount"));
	        requestObject.put("userAccount", orderMap.get("userAccount"));
	        requestObject.put("isFirst", orderMap.get("isFirst"));
	        requestObject.put("firstCount", orderMap.get("firstCount"));
	        requestObject.put("payChanel", payChanel);
	        requestObject.put("payBankname", payBankName);
	        requestObject.put("payReturn", out_trade_no);
	        String responseStr = StringUtils.postJson(ApiUrls.orderCompleteUrl, requestObject);
            JSONObject resultObject = new JSONObject(responseStr);
            System.out.println("===================="+requestObject);
            System.out.println("===================="+resultObject);
            // The result is "0" only on an exact "0" in the response; a missing key or unparsable
            // body ends in the catch with "-99".
            if (resultObject.get("result").toString().equals("0")) {
                resultCode = "0";
            } else {
                resultCode = "-99";
            }
	    } catch(Exception e) {
		    e.printStackTrace();
		}
		return resultCode;
	}
	
	/**
	 * Same request-and-result pattern as submitCgsOrder, but it posts an account recharge whose
	 * price is orderMap "payCount".
	 */
	private String submitRechargeOrder(String payChanel, String payBankName) {
		String resultCode = "-99";
		try {
	        JSONObject requestObject = new JSONObject();
	        
	        requestObject.put("userId", UserSession.getInstance().getUserId());
	        requestObject.put("userName", UserSession.getInstance().getUserName());
	        requestObject.put("realName", UserSession.getInstance().getRealName());
	        requestObject.put("orgId", UserSession.getInstance().getDeptId());
	        requestObject.put("orgName", "");
	        requestObject.put("rechargePrice", orderMap.get("payCount"));
	        requestObject.put("rechargeChannel", payChanel);
	        requestObject.put("rechargeRemark", "");
	        requestObject.put("payBankname", payBankName);
	        requestObject.put("payReturn", out_trade_no);
	        String responseStr = StringUtils.postJson(ApiUrls.accountRechargeUrl,requestObject);
            JSONObject resultObject = new JSONObject(responseStr);
            if (resultObject.get("result").toString().equals("0")) {
                resultCode = "0";
            } else {
                resultCode = "-99";
            }
	    } catch(Exception e) {
		    e.printStackTrace();
		}
		return resultCode;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_pay_method);
		// payByIntent makes blocking HTTP calls from onResume on the UI thread, and this policy
		// keeps Android from throwing NetworkOnMainThreadException for them.
		StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder().permitAll().build()));
		// Resetting here means a success flag left over from an earlier payment cannot trigger a
		// submission on the onResume that follows this onCreate.
		MyApplication.payResult = "-99";
		payRequest = new PayReq();
		signLog = new StringBuffer();
		wxApi.registerApp("");
		
		// Extras are tried in order and the first non-null map wins; if none is present orderMap
		// stays null and the payCount read below throws.
		if ((Map)getIntent().getSerializableExtra("orederMap") != null) {
			orderMap = (Map)getIntent().getSerializableExtra("orederMap");
			orderTitle = "";
		} else if ((Map)getIntent().getSerializableExtra("") != null) {
			orderMap = (Map)getIntent().getSerializableExtra("");
			orderTitle = "";
		} else if ((Map)getIntent().getSerializableExtra("") != null) {
			orderMap = (Map)getIntent().getSerializableExtra("");
			orderTitle = "";
		}
		
		payAmount = (String)orderMap.get("payCount");
		headerLayout = (LinearLayout)findViewById(R.id.orderPayMethodHeader);
		RowViews.addRow(this, "", headerLayout);
		payCountText = (TextView) findViewById(R.id.orderPayMethodPayCount);
		payCountText.setText("" + (String)orderMap.get("payCount") + "");
		payButton = (TextView)findViewById(R.id.orderPayButton);
		payButton.setOnClickListener(this);
		balanceCheck = (ImageView)findViewById(R.id.orderPayMethodBalanceCheck);
		balanceOption = (LinearLayout)findViewById(R.id.orderPayMethodBalanceOption);
		balanceOption.setOnClickListener(this);
		bankCheck = (ImageView)findViewById(R.id.orderPayMethodBankCheck);
		bankOption = (LinearLayout)findViewById(R.id.orderPayMethodBankOption);
		bankOption.setOnClickListener(this);
		weixinCheck = (ImageView)findViewById(R.id.orderPayMethodWeixinCheck);
		weixinOption = (LinearLayout)findViewById(R.id.orderPayMethodWeixinOption);
		weixinOption.setOnClickListener(this);
		// 根据支付选项选中情况设置勾选框图片
		if (payChannel == "" || payChannel == "wangyin" ||payChannel == "weixin") {
			payChannel = "";
			balanceCheck.setImageResource(R.drawable.checked);
			bankCheck.setImageResource(R.drawable.check);
			weixinCheck.setImageResource(R.drawable.check);
		} else {
			payChannel = "";
			balanceCheck.setImageResource(R.drawable.check);
		}
		
		
        String partner = "partner=\"YOUR_ALIPAY_PARTNER_ID\"";
        String subject = orderTitle;
        String body = orderDescription;
        String price = payAmount;
        StringBuilder sb = new StringBuilder(partner);
        sb.append("");
        // 生成订单号
        SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
        String date = dateFormat.format(new Date());
        Random random = new Random();
        out_trade_no = date + random.nextInt();
        out_trade_no = out_trade_no.substring(0, 15);
        
        // Each value is wrapped in double quotes and appended without encoding; the result is
        // signed verbatim in onClick, so any change to these fields must happen before signing.
        sb.append("&out_trade_no=");
        sb.append("\"");
        sb.append(out_trade_no);
        sb.append("\"");

        sb.append("&subject=");
        sb.append("\"");
        sb.append(subject);
        sb.append("\"");

        sb.append("&body=");
        sb.append("\"");
        sb.append(body);
        sb.append("\"");
        sb.append("&total_fee=\"");
        sb.append(price);
        sb.append("\"");

        sb.append("&notify_url=\"http://notify.msp.hk/notify.htm\"");

        // 接口名称， 固定值
        sb.append("&service=\"mobile.securitypay.pay\"");

        // 支付类型， 固定值
        sb.append("&payment_type=\"1\"");

        // 参数编码， 固定值
        sb.append("&_input_charset=\"utf-8\"");

        // 设置未付款交易的超时时间
        sb.append("&it_b_pay=\"30m\"");

        // 支付宝处理完请求后跳转的页面
        sb.append("&return_url=\""+ "m.alipay.com" + "\"");

        // Finished unsigned order string; the signature and sign_type are added only at pay time.
        alipayParams = sb.append("").toString();		
        
        // Shared by onClick and onResume for zero-amount orders; the user's choice goes to
        // PayConfirmCallback.
        payDialog = new ConfirmDialog(this);
        payDialog.setTitle("");
        payDialog.setConfirmText("");
        payDialog.setCancelText("");
        payDialog.setMessage("人长的帅,买东西都不用钱");
        payDialog.setDialogListener(new PayConfirmCallback(this));
        Md5Util.md5(signLog.toString().getBytes()).toUpperCase();
    	new WxPrepayTask(this, (byte) 0).execute();
	}

	@Override
	public void onClick(View v) {
		// Option taps toggle the selection. For example, tapping the bank option twice sets
		// "wangyin" with its box checked, then sets "" with no box checked, and the pay button
		// then follows the "" (Alipay) path.
		switch (v.getId()) {
		case R.id.orderPayMethodBalanceOption:
			// Every known channel value satisfies this test, so tapping balance always ends with
			// balance selected and checked.
			if (payChannel == "" || payChannel == "wangyin" || payChannel == "weixin") {
				payChannel = "";
				balanceCheck.setImageResource(R.drawable.checked);
				bankCheck.setImageResource(R.drawable.check);
				weixinCheck.setImageResource(R.drawable.check);
			} else {
				payChannel = "";
				balanceCheck.setImageResource(R.drawable.check);
			}
			break;
		case R.id.orderPayMethodBankOption:
			if (payChannel == "" || payChannel == "" || payChannel == "weixin") {
				payChannel = "wangyin";
				bankCheck.setImageResource(R.drawable.checked);
				balanceCheck.setImageResource(R.drawable.check);
				weixinCheck.setImageResource(R.drawable.check);
			} else {
				payChannel = "";
				bankCheck.setImageResource(R.drawable.check);
			}
			break;
		case R.id.orderPayMethodWeixinOption:
			if (payChannel == "" || payChannel == "wangyin" || payChannel == "") {
				payChannel = "weixin";
				weixinCheck.setImageResource(R.drawable.checked);
				bankCheck.setImageResource(R.drawable.check);
				balanceCheck.setImageResource(R.drawable.check);
			} else {
				payChannel = "";
				weixinCheck.setImageResource(R.drawable.check);
			}
			break;
		case R.id.orderPayButton:
			if (payChannel.equals("")) {
				// A zero amount skips the payment SDKs and goes straight to the confirm dialog.
				if (payAmount.equals("0")) {
					payDialog.showAtLocation((View) findViewById(R.id.orderPayLayout), Gravity.CENTER, 0, 0);
				} else {
					if (TextUtils.isEmpty("")
							|| TextUtils.isEmpty("")
							|| TextUtils.isEmpty("")) {
						new AlertDialog.Builder(this)
								.setTitle("")
								.setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
								.setPositiveButton("", new FinishOnClickListener(this))
								.show();
						return;
					}
					String orderInfo = alipayParams;
					// The RSA signature covers exactly alipayParams. It is URL-encoded, then
					// appended together with sign_type, giving the final string handed to the SDK.
					String sign = RsaSigner.sign(orderInfo, "");
					try {
						sign = URLEncoder.encode(sign, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
			        // The payment call runs on its own thread so the click handler returns at
			        // once.
			        AlipayRunnable payRunnable = new AlipayRunnable(this, payInfo);
			        Thread payThread = new Thread(payRunnable);
			        payThread.start();
				}
			} else if (payChannel.equals("wangyin")) {
				// The bank channel only shows a toast; no payment is started.
				Toast.makeText(this, "程序员正在加班加点修复中。。。", Toast.LENGTH_SHORT).show();
			} else if (payChannel.equals("weixin")) {
				if (payAmount.equals("0")) {
					payDialog.showAtLocation((View) findViewById(R.id.orderPayLayout), Gravity.CENTER, 0, 0);
				} else {
					payRequest.appId = "";
					payRequest.partnerId = "";
					payRequest.prepayId = (String) prepayMap.get("prepay_id");
					payRequest.packageValue = "Sign=WXPay";
					payRequest.nonceStr = createNonceStr();
					// WeChat expects seconds, so milliseconds are divided by 1000; for example
					// 12345678 ms becomes "12345".
					payRequest.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
					
					// signWxParams joins pairs in list order without sorting, so these keys are
					// added in ascending alphabetical order to get the expected signing string.
					List<NameValuePair> signParams = new LinkedList<NameValuePair>();
					signParams.add(new BasicNameValuePair("appid", payRequest.appId));
			        signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
			        signParams.add(new BasicNameValuePair("package", payRequest.packageValue));
			        signParams.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
					signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
					signParams.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));

					payRequest.sign = signWxParams(signParams);
					signLog.append("sign\n"+payRequest.sign+"\n\n");
					Log.e("orion",signParams.toString());
					
					// Registers the app again right before sending, so the request goes out with
					// this registration.
					wxApi.registerApp("");
					wxApi.sendReq(payRequest);
				}
			}
			break;
		default:
			break;
		}
	}
	
    /** 微信支付-统一下单 */
    final String buildWxPrepayXml() {
    	StringBuffer sb = new StringBuffer();
        String resultXml = null;
        try {
	        String nonce_str = createNonceStr();
	        
	        sb.append("</xml>");
			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams.add(new BasicNameValuePair("appid", ""));
			packageParams.add(new BasicNameValuePair("body", orderTitle));
	        packageParams.add(new BasicNameValuePair("", ""));
	        packageParams.add(new BasicNameValuePair("nonce_str", nonce_str));
	        packageParams.add(new BasicNameValuePair("notify_url", "http://203.0.113.10/test"));
	        
	        //订单号
	        out_trade_no = Md5Util.md5((String.valueOf(new Random().nextInt(10000))).getBytes());
	        System.out.println("===========out_trade_no============"+out_trade_no);
	        packageParams.add(new BasicNameValuePair("out_trade_no", out_trade_no));
	        packageParams.add(new BasicNameValuePair("spbill_create_ip", ""));
	        // 金额由元换算为分
	        String order_price = ""+Math.round(Double.parseDouble(payAmount)*100);
	        packageParams.add(new BasicNameValuePair("total_fee",order_price));
	        packageParams.add(new BasicNameValuePair("trade_type", "APP"));
	        
	        // The signature is computed before "sign" is added, so it never covers itself.
	        String sign = signNameValuePairs(packageParams);
	        
	        packageParams.add(new BasicNameValuePair("sign", sign));
	        String xmlstring = toXmlString(packageParams);
	        // Encodes with the platform charset and decodes as ISO8859-1, so each byte becomes one
	        // char; a multibyte character in the body turns into several chars.
	        resultXml = new String(xmlstring.toString().getBytes(), "ISO8859-1");
        } catch (Exception e) {
        }
        
        return resultXml;
    }
	
    /** 微信支付参数签名 */
	private static String signNameValuePairs(List<NameValuePair> params) {
		// 拼接参数
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		
		// 加 key
		sb.append("key=");
		sb.append("");

		// MD5 签名
		String packageSign = Md5Util.md5(sb.toString().getBytes()).toUpperCase();
		Log.e("orion", packageSign);
		return packageSign;
	}
	
	/** 微信支付解析预支付返回xml */
	public static Map parseXmlToMap(String xmlStr){
		Map<String,String> xml = null;
		XmlPullParser pullParser = Xml.newPullParser(); // 得到pull解析器
		try {
			xml = new HashMap<String, String>();
			pullParser.setInput(new StringReader(xmlStr)); // 为Pull解释器设置要解析的XML数据
			int event = pullParser.getEventType(); 
			while(event != XmlPullParser.END_DOCUMENT){
				switch (event) {
				
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String key = pullParser.getName();
					if(key.equals("xml")){
					} else {
						xml.put(key, pullParser.nextText());
					} 
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				event = pullParser.next();
			}
		} catch (Exception e) {
			Log.e("orion",e.toString());
			return null;
		}
		return xml;
	}
	
	/** 微信随机字符串 */
	private static String createNonceStr() {
		return Md5Util.md5((String.valueOf(new Random().nextInt(10000))).getBytes());
	}

	/**
	 * Same joining and hashing as signNameValuePairs, but it also records the pre-hash string in
	 * signLog so the PayReq signature can be traced.
	 */
	private String signWxParams(List<NameValuePair> params) {
		// 拼接参数
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		
		// 加 key
		sb.append("key=");
		sb.append("");
		
		signLog.append("sign str\n"+sb.toString()+"\n\n");
		
		// MD5 签名
		String packageSign = Md5Util.md5(sb.toString().getBytes()).toUpperCase();
		Log.e("orion", packageSign);
		return packageSign;
	}
	
	
	
	/**
	 * Wraps each pair as <name>value</name> inside a root xml element, in list order; values are
	 * inserted without escaping, so characters like & or < appear raw.
	 */
	private static String toXmlString(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb.append("<"+params.get(i).getName()+">");
			
			sb.append(params.get(i).getValue());
			sb.append("</"+params.get(i).getName()+">");
		}
		sb.append("</xml>");

		Log.e("orion",sb.toString());
		return sb.toString();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (MyApplication.payResult.equals("0")) {
			if (payAmount.equals("0")) {
				payDialog.showAtLocation((View) findViewById(R.id.orderPayLayout), Gravity.CENTER, 0, 0);
			} else {
				// The channel argument is always "1" here, whatever option is selected.
				payByIntent("1", "");
			}
			// Clearing the flag after handling stops a later resume from submitting the same
			// payment again.
			MyApplication.payResult = "-99";
		}
	}
	
	/**
	 * Dispatches on orderMap "intent": "vip" calls requestVipPay and ignores both arguments, and
	 * "CGSOrder" calls submitCgsOrder. A missing "intent" throws NullPointerException.
	 */
	final String payByIntent(String payChanel, String payBankName) {
		String resultCode = "-99";
		if (((String) orderMap.get("intent")).equals("vip")) {
			resultCode = requestVipPay();
		} else if (((String) orderMap.get("intent")).equals("CGSOrder")) {
			resultCode =  submitCgsOrder(payChanel, payBankName);
		} else if (((String) orderMap.get("intent")).equals("")) {
			resultCode =  submitRechargeOrder(payChanel, payBankName);
		}
		if (resultCode.equals("0")) {
		}
		// The screen closes whatever resultCode is, so a failed submission also leaves the page.
		finish();
		return resultCode;
	}

}
