/*
 * Checks each role's home after login. home logs in, asserts the home's TabActivity class and
 * which screen each tab index hosts, and returns the host for later steps. One test checks that
 * pressing back twice exits: a temporary SecurityManager catches System.exit and records its code.
 * Another checks for an update from the market's settings after swapping a global API URL for a
 * while.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.cgs.friend.CGSSellersActivity;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsAcitivity;
import cn.zalvorio.pfbapp.cgs.msg.CGSMessageActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyActivity;
import cn.zalvorio.pfbapp.cgs.order.CgsOrderActivity;
import cn.zalvorio.pfbapp.jyh.JYHMessageActivity;
import cn.zalvorio.pfbapp.jyh.JYHTabWidget;
import cn.zalvorio.pfbapp.jyh.JYHToActivity;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivity;
import cn.zalvorio.pfbapp.jyh.goods.JYHGoodsTypeActivity;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyActivity;
import cn.zalvorio.pfbapp.jyh.sell.JYHSellTabWidget;
import cn.zalvorio.pfbapp.sc.SCTabWidget;
import cn.zalvorio.pfbapp.sc.buyer.SCBuyersActivity;
import cn.zalvorio.pfbapp.sc.msg.SCMessageActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyActivity;
import cn.zalvorio.pfbapp.sc.my.SCMySettingActivity;
import cn.zalvorio.pfbapp.sc.seller.SCSellersActivity;
import cn.zalvorio.pfbapp.trz.TZRTabWidget;
import cn.zalvorio.pfbapp.trz.finddk.TZRFindDKActivity;
import cn.zalvorio.pfbapp.trz.my.TZRMyActivity;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.trz.myfund.TZRMyFundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** START-14..16: each role's home and its tabs, leaving the app, checking for an update. */
public class HomeTest extends AppTest {

	/** Logs in as the user, and checks the home that opens and the screen of each of its tabs. */
	private static TabActivity home(String user, Class<?> type, Class<?>... tabs) {
		// After login, next() must be the home itself, so login is expected to start exactly that
		// screen.
		StartTest.login(user, "123456");
		Activity home = next();
		assertEquals(type, home.getClass());
		TabActivity host = (TabActivity) home;
		assertEquals(tabs.length, host.getTabWidget().getTabCount());
		for (int i = 0; i < tabs.length; i++) {
			// Switching the tab makes the local activity manager create that tab's activity; its
			// class is then compared with the expected one at the same index.
			host.getTabHost().setCurrentTab(i);
			Activity tab = host.getLocalActivityManager().getCurrentActivity();
			assertEquals(tabs[i], tab.getClass());
			assertTrue(tab.getWindow().getDecorView().isShown());
		}
		return host;
	}

	/** Also SC-1: the market's four tabs. */
	@Test
	public void marketHome() {
		home("13800000001", SCTabWidget.class, SCMessageActivity.class, SCSellersActivity.class,
				SCBuyersActivity.class, SCMyActivity.class);
	}

	@Test
	public void merchantAndShopHome() {
		// Two merchant accounts get the same home and tabs, and the third account lands on
		// JYHToActivity instead of a tabbed home.
		home("13800000003", JYHTabWidget.class, JYHMessageActivity.class, JYHBuyersActivity.class,
				JYHGoodsTypeActivity.class, JYHSellTabWidget.class, JYHMyActivity.class);
		home("13800000004", JYHTabWidget.class, JYHMessageActivity.class, JYHBuyersActivity.class,
				JYHGoodsTypeActivity.class, JYHSellTabWidget.class, JYHMyActivity.class);
		StartTest.login("13800000008", "123456");
		assertTrue(next() instanceof JYHToActivity);
	}

	@Test
	public void purchaserHome() {
		home("13800000005", CGSTabWidget.class, CGSMessageActivity.class, CGSSellersActivity.class,
				CgsGoodsAcitivity.class, CgsOrderActivity.class, CGSMyActivity.class);
	}

	@Test
	public void investorHome() {
		// OTHER-12: each tab opens the screen its label names
		home("13800000006", TZRTabWidget.class, TZRFindDKActivity.class, TZRMyFundActivity.class, TZRMyActivity.class);
		// Both investor accounts get the same three tabs.
		home("13800000007", TZRTabWidget.class, TZRFindDKActivity.class, TZRMyFundActivity.class, TZRMyActivity.class);
	}

	@Test
	public void backTwiceOnAHomeTabExits() {
		TabActivity host = home("13800000005", CGSTabWidget.class, CGSMessageActivity.class, CGSSellersActivity.class,
				CgsGoodsAcitivity.class, CgsOrderActivity.class, CGSMyActivity.class);
		Activity tab = host.getLocalActivityManager().getCurrentActivity();
		tab.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The first back press only shows the press-again toast.
		assertEquals("再按一次退出程序", toast());
		SecurityManager before = System.getSecurityManager();
		int[] status = { -1 };
		// checkExit records the code and throws so that the test JVM keeps running;
		// checkPermission does nothing, so putting the previous manager back in finally is not
		// refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			// A second back press calls System.exit, which the manager turns into the
			// SecurityException caught below.
			tab.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		// Status stays -1 unless exit was called, so 0 shows the app exited normally.
		assertEquals(0, status[0]);
	}

	@Test
	public void updateCheckFromSettings() {
		// While the messages tab opens, the update URL points at a path the server does not serve;
		// finally restores the served URL so later checks reach the real endpoint.
		String served = ApiUrls.sysInfoSelectByTypeUrl;
		ApiUrls.sysInfoSelectByTypeUrl = served.replace("sysInfoSelectByType", "sysInfoNotServed");
		try {
			home("13800000001"); // the messages tab checks for an update as it opens
		} finally {
			ApiUrls.sysInfoSelectByTypeUrl = served;
		}
		home("13800000001");
		SCMySettingActivity settings = Robolectric.buildActivity(SCMySettingActivity.class).setup().get();
		settings.findViewById(R.id.scmysetting_update).performClick();
		Activity update = next();
		// With the installed version current, the check reports that it is up to date.
		update.findViewById(R.id.scmysetting_update_check).performClick();
		assertEquals("已经是最新版本", toast());

		// Setting the installed versionCode to 0 makes any version on the server newer, so the
		// next check shows the update popup.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
		update.findViewById(R.id.scmysetting_update_check).performClick();
		PopupWindow popup = popup();
		assertTrue(popup.isShowing());
		// External storage is reported mounted before update-now is tapped.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		popup.getContentView().findViewById(R.id.update_now).performClick();
		// Passes once a started intent carries the Android package archive MIME type, that is,
		// once the downloaded package is handed on for installation.
		waitFor(() -> {
			android.content.Intent started = started();
			return started != null && "application/vnd.android.package-archive".equals(started.getType());
		});
	}
}
