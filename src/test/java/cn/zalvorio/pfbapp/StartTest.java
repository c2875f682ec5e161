/*
 * Covers launching through LogoActivity, the StartActivity guide, and LoginActivity, including
 * automatic login. Tests seed the app's SharedPreferences files directly before building an
 * activity. They then assert which activity starts next and what UserSession or the chat SDK
 * holds. The account 13800000005 with password 123456 is the one the test backend accepts, and a
 * stale stored password must fall back to the login screen.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.logoview.LogoActivity;
import cn.zalvorio.pfbapp.logoview.StartActivity;
import cn.zalvorio.pfbapp.model.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** START-1..7: launching, the guide, logging in by hand and automatically. */
public class StartTest extends AppTest {

	/**
	 * Opens the same named preference files the app uses, in private mode, so tests can seed or
	 * inspect them.
	 */
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Fills both fields and clicks login without waiting; the caller then reads the toast or the
	 * next activity.
	 */
	static Activity login(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.uname_edit)).setText(user);
		((EditText) login.findViewById(R.id.upassword_edit)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return login;
	}

	@Test
	public void firstLaunchCachesCategoriesAndShowsTheGuide() {
		Robolectric.buildActivity(LogoActivity.class).setup();
		// On first launch the category list is stored under goodsType before the guide is shown.
		assertTrue(prefs("goodsType").getString("goodsType", "").contains("服装"));
		assertTrue(awaitNext() instanceof StartActivity);
	}

	@Test
	public void guideLastPageOpensLogin() {
		StartActivity guide = Robolectric.buildActivity(StartActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guideViewPager);
		assertEquals(4, pager.getAdapter().getCount());
		// Jumps to the last of the four pages without animation; idling the main looper lets the
		// pager lay that page out.
		pager.setCurrentItem(3, false);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Rather than assume which child view holds the last page, every child with a click
		// listener is clicked.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				pager.getChildAt(i).performClick();
			}
		}
		assertTrue(next() instanceof LoginActivity);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void autoLoginReachesTheRoleHome() {
		prefs("password").edit().putBoolean("auto", true).commit();
		// Seeds the auto flag and the stored name and password; the session must end up holding
		// that password.
		prefs("userinfo").edit().putBoolean("auto", true).putString("uname", "13800000005").putString("upsd", "123456").commit();
		Robolectric.buildActivity(LogoActivity.class).setup();
		assertTrue(awaitNext() instanceof CGSTabWidget);
		assertEquals("5", UserSession.getInstance().getIsSys());
		assertEquals("123456", UserSession.getInstance().getPassword());
	}

	@Test
	public void autoLoginWithAStalePasswordFallsBackToLogin() {
		prefs("password").edit().putBoolean("auto", true).commit();
		prefs("userinfo").edit().putBoolean("auto", true).putString("uname", "13800000005").putString("upsd", "wrong").commit();
		Robolectric.buildActivity(LogoActivity.class).setup();
		assertTrue(awaitNext() instanceof LoginActivity);
	}

	@Test
	public void loginChecksAndRejectsAWrongPassword() {
		login("", "123456");
		assertEquals("请输入用户名！", toast());
		login("13800000005", "");
		assertEquals("请输入密码！", toast());
		login("13800000005", "654321");
		assertEquals("用户名或密码错误！", toast());
		assertEquals(null, next());
	}

	@Test
	public void loginRemembersTheUserAndSignsIntoChat() {
		LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The guest button is clicked before logging in; on the second screen, clicking it again
		// and logging in leaves the auto flag in userinfo false.
		first.findViewById(R.id.guest_button).performClick();
		((EditText) first.findViewById(R.id.uname_edit)).setText("13800000005");
		((EditText) first.findViewById(R.id.upassword_edit)).setText("123456");
		first.findViewById(R.id.login_button).performClick();
		assertTrue(next() instanceof CGSTabWidget);
		// Chat login completes asynchronously, so the test polls until the SDK reports it.
		waitFor(() -> com.easemob.chat.EMChat.getInstance().isLoggedIn());
		assertEquals("5", com.easemob.chat.EMChatManager.getInstance().getCurrentUser());

		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13800000005", ((EditText) again.findViewById(R.id.uname_edit)).getText().toString());
		assertEquals("123456", ((EditText) again.findViewById(R.id.upassword_edit)).getText().toString());
		again.findViewById(R.id.guest_button).performClick();
		again.findViewById(R.id.login_button).performClick();
		assertFalse(prefs("userinfo").getBoolean("auto", true));
	}

	@Test
	public void offlineLoginWarns() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the login screen shows its warning dialog as soon as it is
		// created.
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(LoginActivity.class).setup();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("请检查网络是否连接", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void bannerAdvancesByItself() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ViewPager banner = (ViewPager) login.findViewById(R.id.banner);
		assertEquals(5, banner.getAdapter().getCount());
		// The starting page is captured so the wait ends only after the banner has moved by
		// itself.
		int page = banner.getCurrentItem();
		waitFor(() -> banner.getCurrentItem() != page);
	}
}
