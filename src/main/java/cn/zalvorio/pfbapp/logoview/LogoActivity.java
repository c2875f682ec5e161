/*
 * Splash screen that prepares the app and decides where to go next. onCreate makes the window
 * fullscreen, records the screen size in static fields, initialises the chat SDK and caches goods
 * types with a blocking request. It then creates LogoHandler and starts StartupThread; autoLogin
 * is reached through LogoHandler on message 1. autoLogin sends a first launch to the guide, a user
 * with saved auto-login to a background login that LoginCallBack answers, and anyone else to
 * LoginActivity.
 */
package cn.zalvorio.pfbapp.logoview;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.zalvorio.pfbapp.LoginActivity;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.utils.UpdateChecker;

import com.easemob.chat.EMChat;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class LogoActivity extends Activity {
	public static int screenWidth;
	public static int screenHeight;
	String userName;
	String userPwd;
	/**
	 * Placeholder until LoginCallBack overwrites it with the server's issys value.
	 */
	String role = "-99";
	private SharedPreferences passwordPrefs;
	private SharedPreferences userPrefs;
	/**
	 * Created with this activity during construction. It reads userName and userPwd, so they must
	 * be set before the request is sent.
	 */
	private RequestCallBack loginCallBack = new LoginCallBack(this, this);
	LogoHandler handler;
	private UpdateChecker loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features and flags are set before setContentView, which requestWindowFeature
		// requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				                                WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		// permitAll is in place before cacheGoodsType, whose HttpClient request runs on this main
		// thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

		DisplayMetrics dm = new DisplayMetrics();
		loadingDialog = new UpdateChecker(LogoActivity.this, new View(LogoActivity.this));
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		setContentView(R.layout.activity_logo);

		passwordPrefs = getSharedPreferences("password", 0); // 获取是否自动登录

		userPrefs = getSharedPreferences("userinfo", 0);

		// Created before StartupThread starts, so the handler field is already set when that
		// thread runs.
		handler = new LogoHandler(this);

		// 启动初始化
		EMChat.getInstance().init(getApplicationContext());
		EMChat.getInstance().setDebugMode(true);

		//缓存菜单类目
		cacheGoodsType();

		new StartupThread(this).start();
	}
	
	///缓存菜单类目
	
	private String cacheGoodsType(){
		// Posts to the goods-type URL and stores the full JSON text under key goodsType when
		// result is "0", or "-99" otherwise. Any exception is printed and leaves the stored value
		// unchanged. The value is read back only for printing, and the method returns null in
		// every case.
		HttpClient httpClient = new DefaultHttpClient();
		
		String url = ApiUrls.typeListSelectUrl;
		HttpPost httpPost = new HttpPost(url);
		String resSr;
		JSONObject json;
		try {
			HttpResponse httpResponse = httpClient.execute(httpPost);
			resSr = EntityUtils.toString(httpResponse.getEntity());
			
			json = new JSONObject(resSr);
			
			SharedPreferences sharedPreferences = getSharedPreferences("goodsType", 0);
			if(json.get("result").toString().equals("0")){
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("goodsType", json.toString());
				editor.commit();
			}else{
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("goodsType", "-99");
				editor.commit();
			}
			
			sharedPreferences = getSharedPreferences("goodsType", 0);
			resSr = sharedPreferences.getString("goodsType", null);
			
			System.out.println("========resSr======"+resSr);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final void autoLogin() {

		// 判断app是否是第一次启动
		if (!passwordPrefs.getBoolean("auto", false)) {
			SharedPreferences.Editor editor = this.passwordPrefs.edit();
			editor.putBoolean("auto", true);
			editor.commit();
			// 第一次启动)直接进入引导
			Intent intentGuide = new Intent(LogoActivity.this,
					StartActivity.class);
			startActivity(intentGuide);
			finish();
		} else {
			// 判断是否自动登录
			if (userPrefs.getBoolean("auto", false)) {
				userName = userPrefs.getString("uname", "");
				userPwd = userPrefs.getString("upsd", "");
				Intent intent = new Intent();

				try {
					JSONObject para = new JSONObject();
					para.put("userName", userName);
					para.put("", userPwd);

					// The request runs asynchronously with a 20000 ms connection timeout, and
					// navigation happens later in LoginCallBack. If building or sending the
					// request throws, the error is printed and no screen is opened from here.
					HttpUtils httpUtils = new HttpUtils(20000);
					String url = ApiUrls.userLoginUrl;// 请求的URL地址
					RequestParams params = StringUtils.toRequestParams(para);
					httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
							loginCallBack);
				} catch (Exception err) {
					err.printStackTrace();
				}
				///自动登录结束

			} else { // 如果自动登录为false,则跳转到登录页面
				Intent loginIntent = new Intent(LogoActivity.this, LoginActivity.class);
				startActivity(loginIntent);
				finish();
			}
		}

	}
}
