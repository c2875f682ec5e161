/*
 * Runs the login screen. It builds a five-page image banner with indicator dots, which a
 * background task advances every three seconds while the screen is started, and it restores saved
 * credentials. Listener classes that receive this activity hand off to login, which posts the
 * credentials as JSON. A successful reply fills the shared UserSession, logs into chat and opens a
 * screen chosen from the user type and validity flag, and then this activity finishes. The
 * "userinfo" preferences keep the remembered credentials and the "auto" flag between runs.
 */
package cn.zalvorio.pfbapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.chat.ChatUtil;
import cn.zalvorio.pfbapp.jyh.JYHTabWidget;
import cn.zalvorio.pfbapp.jyh.JYHToActivity;
import cn.zalvorio.pfbapp.logoview.LogoPageTransformer;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.sc.SCMarketActivate;
import cn.zalvorio.pfbapp.sc.SCTabWidget;
import cn.zalvorio.pfbapp.trz.TZRTabWidget;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.LineEditText;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@SuppressWarnings("all")
public class LoginActivity extends Activity {
	
	private Button loginButton;
	private LinearLayout bottomLayout;
	private TextView registerText;
	private TextView forgotText;
	ImageView rememberIcon;
	private LinearLayout guestLayout;
	EditText userNameEdit = null;
	EditText passwordEdit = null;
	ViewPager bannerPager;
	List bannerViews;
	int[] bannerImageIds;
	List dotViews;
	private LinearLayout dotContainer;
	private ScheduledExecutorService autoScrollExecutor;
	private int[] defaultBannerIds = {R.drawable.login_hz_ab_bg, R.drawable.login_jbs_ab_bg, R.drawable.login_xy_ab_bg};

	/**
	 * Assigned in onCreate; login reads the saved choice from it and writes the new one back.
	 */
	SharedPreferences prefs = null;
	/**
	 * Set true in onCreate when saved credentials are restored; login keeps the typed credentials
	 * only while it is true and clears them otherwise.
	 */
	boolean autoLogin = false;
	int currentPage=0;
	/**
	 * Replaced by the server's "issys" value after a successful reply; the starting "-99" matches
	 * none of the branches in login.
	 */
	String userType = "-99";
	boolean loginEnabled = true;
	private boolean networkAvailable;
	
    Handler uiHandler = new LoginHandler(this);

	private View.OnClickListener clickListener = new LoginClickListener(this);

    /**
     * Decodes a raw drawable with RGB_565, two bytes per pixel instead of four, so each banner
     * image takes half the memory; a failed close is only logged and the bitmap is still returned.
     */
    private Bitmap loadBitmap(int resourceId) {
        final BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        option.inPurgeable = true;
        option.inInputShareable = true;
        InputStream inputStream = this.getResources().openRawResource(resourceId);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, option);
        try {
           inputStream.close();
        } catch (IOException e) {
           e.printStackTrace();
        }
        return bitmap;
     }

    /**
     * 初始化广告栏
     */
	private void initBanner() {
		dotContainer = (LinearLayout) this.findViewById(R.id.dot_linearlayout);
		
		// Five entries, each decoded into its own ImageView and paired with a dot at the same
		// index; hiding dots 0 and 4 below relies on exactly five.
		bannerImageIds = new int[] {R.drawable.login_jbs_ab_bg, R.drawable.login_hz_ab_bg, R.drawable.login_xy_ab_bg, R.drawable.login_jbs_ab_bg, R.drawable.login_hz_ab_bg};
		
		bannerViews = new ArrayList();
		dotViews = new ArrayList();
		
		// Builds one page view and one dot per image id. After the loop the dots at indices 0 and
		// 4 are hidden, so of five pages only the middle three show a dot.
		for(int i=0;i<bannerImageIds.length;i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageBitmap(loadBitmap(bannerImageIds[i]));
			imageView.setScaleType(ScaleType.CENTER_CROP);
			bannerViews.add(imageView);
			
			ImageView dotView = new ImageView(this);
            if(i== 0) { 
            	dotView.setBackgroundResource(R.drawable.loading_point_current);
            } else {
            	dotView.setBackgroundResource(R.drawable.loading_point_normal);
            }
            // Each dot is 10 by 10 with a 5-unit left margin, given in raw pixels rather than dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
            layoutParams.setMargins(5,0,0,0);
            dotView.setLayoutParams(layoutParams);
            dotContainer.addView(dotView);
            dotViews.add(dotView);
		}
        // 第一个和最后一个圆点不显示
        ((View) dotViews.get(0)).setVisibility(View.GONE);
        ((View) dotViews.get(4)).setVisibility(View.GONE);
        
        bannerPager = (ViewPager) this.findViewById(R.id.banner);
        // bannerViews and dotViews are already filled when the adapter and listener are attached.
        bannerPager.setAdapter(new LoginPagerAdapter(this));
        bannerPager.setOnPageChangeListener(new LoginPageChangeListener(this));
        // 给banner设置动画效果
        bannerPager.setPageTransformer(true, new LogoPageTransformer());
	}

    /**
     * 校验输入后登录，并按用户类型跳转到对应页面
     */
	static void login(LoginActivity activity) {
		// Chat is initialised on every login attempt, before the input is checked.
		EMChat.getInstance().init(activity.getApplicationContext());
		EMChat.getInstance().setDebugMode(true);
		Intent intent = new Intent();
		// The trimmed values are used for the empty checks, the request and the intent extras;
		// preferences and UserSession get the untrimmed field text.
		String userName = activity.userNameEdit.getText().toString().trim();
		String password = activity.passwordEdit.getText().toString().trim();
		if (userName.equals("")) {
			Toast.makeText(activity, "请输入用户名！", Toast.LENGTH_SHORT).show();
		} else if (password.equals("")) {
			Toast.makeText(activity, "请输入密码！", Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject params = new JSONObject();
				params.put("userName", userName);
				params.put("", password);
				// Blocking post on whichever thread calls login; the thread policy set in onCreate
				// keeps StrictMode from flagging it on the UI thread.
				String response = StringUtils.postJson(ApiUrls.userLoginUrl, params);
				JSONObject result = new JSONObject(response);
				System.out.println("=====================" + result);
				// Only a "result" of "0" counts as success; any other value gives the
				// wrong-credentials toast. A missing key, a network error or a JSON error throws
				// and ends in the catch below.
				if (result.get("result").toString().equals("0")) {
					activity.loginEnabled = false;
					SharedPreferences.Editor editor = activity.prefs.edit();
					// With autoLogin off, the name and password are cleared and "auto" is false,
					// so onCreate will not prefill next time.
					if (activity.autoLogin) {
						editor.putString("uname", activity.userNameEdit.getText().toString());
						editor.putString("upsd", activity.passwordEdit.getText().toString());
						editor.putBoolean("auto", true);
					} else {
						editor.putString("uname", null);
						editor.putString("upsd", null);
						editor.putBoolean("auto", false);
					}
					// commit writes synchronously, so the choice is stored before navigation
					// starts.
					editor.commit();
					System.out.println("===========本地登录成功============");
					JSONObject user = result.getJSONObject("auUser");
					// Any missing key among issys, userId and isValid throws and shows the generic
					// failure toast.
					activity.userType = user.get("issys").toString();
					String userId = user.get("userId").toString();
					String isValid = user.get("isValid").toString();
					UserSession session = UserSession.getInstance();
					session.parseUser(result);
					session.setPassword(activity.passwordEdit.getText().toString());
					session.setLoginName(activity.userNameEdit.getText().toString());
					new ChatUtil().login2(userId, userId);
					EMChatManager.getInstance().loadAllConversations();

					Class<?> target = null;
					// Example: issys "4" with isValid "0" opens JYHToActivity, and with isValid
					// "1" opens JYHTabWidget; issys "5" opens CGSTabWidget whatever isValid is;
					// issys "8" leaves target null.
					if (activity.userType.equals("1") || activity.userType.equals("2")) {
						target = isValid.equals("1") ? SCTabWidget.class : SCMarketActivate.class;
					} else if (activity.userType.equals("3") || activity.userType.equals("4")) {
						target = isValid.equals("1") ? JYHTabWidget.class : JYHToActivity.class;
					} else if (activity.userType.equals("5")) {
						target = CGSTabWidget.class;
					} else if (activity.userType.equals("6") || activity.userType.equals("7")) {
						target = TZRTabWidget.class;
					}
					// With no matching type, preferences and session are already updated, but the
					// activity stays open and shows the error toast.
					if (target != null) {
						intent.setClass(activity, target);
						intent.putExtra("userId", userId);
						intent.putExtra("userName", userName);
						intent.putExtra("userPwd", password);
						activity.startActivity(intent);
						// Finishing takes the login screen off the back stack, so Back does not
						// return here.
						activity.finish();
					} else {
						Toast.makeText(activity, "获取用户类型错误！", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity, "用户名或密码错误！", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, "登录失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

    /**
     * 无网络展示的对话框
     */
	protected final void showNetworkDialog()
	{
	    // Shown from onCreate when the network check fails.
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("请检查网络是否连接");
	    builder.setTitle("提示");
	    builder.setPositiveButton("确定",
	            new LoginDialogClickListener(this));
	    builder.create().show();
	}

    /**
     * 初始化
     * @param savedInstanceState
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		// permitAll lifts the StrictMode checks for the current thread, the UI thread, which lets
		// login's synchronous post run there.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    StrictMode.setThreadPolicy(policy);
		
		// Private file holding uname, upsd and auto, written by login.
		prefs = this.getSharedPreferences("userinfo", MODE_PRIVATE);

		passwordEdit = (LineEditText) super.findViewById(R.id.upassword_edit);
		userNameEdit = (LineEditText) super.findViewById(R.id.uname_edit);
		loginButton = (Button) super.findViewById(R.id.login_button);
		loginButton.setOnClickListener(clickListener);
		forgotText = (TextView) super.findViewById(R.id.forgot_password_btn);
		forgotText.setOnClickListener(clickListener);
		registerText = (TextView) super.findViewById(R.id.register_btn);
		registerText.setOnClickListener(clickListener);
		rememberIcon = (ImageView) super.findViewById(R.id.auto_login_id);
		guestLayout = (LinearLayout) super.findViewById(R.id.guest_button);
		guestLayout.setOnClickListener(new PasswordVisibilityListener(this));
		
		initBanner();

		bottomLayout = (LinearLayout) super.findViewById(R.id.main_bottom_id);
		bottomLayout.setOnClickListener(new HideKeyboardListener(this));
        // The network is checked once at creation; later changes are not seen here.
        networkAvailable = StringUtils.isNetworkAvailable(this);
        // Prefills the fields only when the last successful login ran with autoLogin on, and shows
        // the check icon to match.
        if (prefs.getBoolean("auto", false)) {
            userNameEdit.setText(prefs
                    .getString("uname", null));
            passwordEdit.setText(prefs
                    .getString("upsd", null));
            autoLogin = true;
            rememberIcon.setImageResource(R.drawable.check);
        }
		// Hints, single-line mode, the 20-character limit and password masking are set only when
		// the network is up; otherwise the dialog appears and the fields keep their layout
		// settings.
		if (networkAvailable) {
		    userNameEdit.setHint("账号/手机号");
		    userNameEdit.setSingleLine();
		    userNameEdit.setFilters(new InputFilter[]{new LengthFilter(20)});
		    passwordEdit.setHint("密码");
		    passwordEdit.setSingleLine();
		    passwordEdit.setFilters(new InputFilter[]{new LengthFilter(20)});
		    passwordEdit.setTransformationMethod(
		            android.text.method.PasswordTransformationMethod.getInstance());
		} else {
		    this.showNetworkDialog();
		}
	}

    /**
     * 开始滚动
     */
	@Override
	protected void onStart() {
        // A new executor on each start, because the one shut down in onStop cannot accept new
        // tasks.
        autoScrollExecutor = Executors.newSingleThreadScheduledExecutor();
        LoginCarouselTask carouselTask = new LoginCarouselTask(this);
        // First run after 3 seconds, then every 3 seconds, counted from the start of each run.
        autoScrollExecutor.scheduleAtFixedRate(carouselTask, 3,
                3, TimeUnit.SECONDS);
		super.onStart();
	}

    /**
     * 停止滚动
     */
	@Override
	protected void onStop() {
	    // shutdown lets a run in progress finish but schedules no further ones.
	    autoScrollExecutor.shutdown();
		super.onStop();
	}
}
