/*
 * Walks through the market account's my tab: the header and its four-cell grid, logout, the card,
 * the wealth menu with daily sign-in and the wallet, recharge, payment kind, the settings rows,
 * and password, phone, profile and avatar changes, ending with the labour pages. The tab lives
 * inside a TabActivity whose local activity manager holds the screen of the selected tab. myTab
 * stores that host in home, so myTab must run before my or backToMyTab. Screens with no starter
 * are built directly with Robolectric after home logs in. Results are checked on screen, in
 * toasts, and in the backend's user row through user.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import backend.BackendServer;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyAboutPFB;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangCaiMyWalletRecode;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderPayMethod;
import cn.zalvorio.pfbapp.sc.my.SCMyActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyBYGActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyCardActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyCardSendActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyInfoDetailActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyMyWalletActivity;
import cn.zalvorio.pfbapp.sc.my.SCMySettingActivity;
import cn.zalvorio.pfbapp.sc.my.SCMySettingMaketInfo;
import cn.zalvorio.pfbapp.sc.my.SCMySettingModifyPWD;
import cn.zalvorio.pfbapp.sc.my.SCMySettingPhone;
import cn.zalvorio.pfbapp.sc.my.SCMySettingPhoneNext;
import cn.zalvorio.pfbapp.sc.my.SCMySettingUpdate;
import cn.zalvorio.pfbapp.sc.my.SCMyWangCaiActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyWangCaiSignInActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyWangCaiWalletChongZhi;
import cn.zalvorio.pfbapp.sc.my.SCMyWangCaiWalletPayment;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** SC-17..31: the market's "my" tab, its card, wealth menu, wallet, settings and profile. */
public class MarketMyTest extends AppTest {

	/**
	 * Set by myTab and read by my and backToMyTab. JUnit makes a new instance for each test, so it
	 * starts out null in every test.
	 */
	private TabActivity home;

	/** Logs in as the market and shows the my tab. */
	private SCMyActivity myTab() {
		// homeTab returns the selected tab's screen. Its parent is the TabActivity that hosts all
		// four tabs.
		home = (TabActivity) homeTab("13800000001", 3).getParent();
		return my();
	}

	private SCMyActivity my() {
		// The current activity is the screen of whichever tab is selected, so this returns the my
		// screen only while tab 3 is selected.
		return (SCMyActivity) home.getLocalActivityManager().getCurrentActivity();
	}

	/** Leaves the my tab and comes back to it, as the user does after another screen. */
	private SCMyActivity backToMyTab() {
		// Switching to tab 0 and back to 3 makes the host show the my screen again. That is when
		// the my screen shows the edited profile, as sc26 and sc29 check.
		home.getTabHost().setCurrentTab(0);
		home.getTabHost().setCurrentTab(3);
		return my();
	}

	private static Activity cell(SCMyActivity my, int position) {
		// performItemClick needs the cell's view, its position and an id. The cells the tests use
		// are 0 for the card, 1 for the wealth menu and 3 for the settings.
		GridView grid = (GridView) my.findViewById(R.id.gridView);
		grid.performItemClick(grid.getChildAt(position), position, 0);
		return next();
	}

	/** The user's row as the backend holds it. */
	static JSONObject user(String userId) throws Exception {
		// auUser is the user object in the backend's reply. The tests read mobile, realName, email
		// and attachId from it.
		return post(ApiUrls.userInfoSelectByUserIdUrl, new JSONObject().put("userId", userId))
				.getJSONObject("auUser");
	}

	@Test
	public void sc17SeeMyPage() {
		SCMyActivity my = myTab();
		// The header shows the market's phone number and name and the logout text, and the grid
		// has exactly four cells.
		assertTrue(texts(my).containsAll(Arrays.asList("13800000001", "市场管理员", "退出登录")));
		assertEquals(4, ((GridView) my.findViewById(R.id.gridView)).getAdapter().getCount());
		my.findViewById(R.id.headerLayout).performClick();
		assertTrue(next() instanceof SCMyInfoDetailActivity);
	}

	@Test
	public void sc18LogOut() {
		SCMyActivity my = myTab();
		// actionButton logs out: the tab finishes and the login screen is started.
		my.findViewById(R.id.actionButton).performClick();
		assertTrue(my.isFinishing());
		assertTrue(next() instanceof LoginActivity);
	}

	@Test
	public void sc19ViewMyCard() {
		SCMyCardActivity card = (SCMyCardActivity) cell(myTab(), 0);
		assertTrue(texts(card).containsAll(Arrays.asList("市场管理员", "13800000001", "杭州市杭海路1号")));
		// The card's backButton starts the send-card screen instead of going back, and only that
		// screen's intent is checked.
		card.findViewById(R.id.backButton).performClick();
		assertEquals(SCMyCardSendActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void sc20sc21SignInDaily() throws Exception {
		SCMyWangCaiActivity wealth = (SCMyWangCaiActivity) cell(myTab(), 1);
		assertTrue(texts(wealth).containsAll(Arrays.asList("每日签到", "我的钱包")));
		GridView menu = (GridView) wealth.findViewById(R.id.jyh_my_gridview);
		// The sign-in checks are shared with the purchaser's tests. The lambda is how they open
		// the sign-in screen, through cell 0 of the wealth menu.
		PurchaserMyTest.signInOnceADay(() -> {
			menu.performItemClick(menu.getChildAt(0), 0, 0);
			return (SCMyWangCaiSignInActivity) next();
		});
		// The first check-in record of user 1, the market, holds the remark checked on the next
		// line.
		JSONObject list = post(ApiUrls.checkInListByUserIdUrl, new JSONObject().put("userId", "1"));
		assertEquals("生意兴隆", list.getJSONArray("checkList").getJSONObject(0).getString("remark"));
	}

	@Test
	public void sc22SeeMyWallet() throws Exception {
		// Recharging 50 through the backend first gives the wallet a known balance.
		StringUtils.postJson(ApiUrls.accountRechargeUrl, new JSONObject().put("userId", "1").put("rechargePrice", "50"));
		SCMyWangCaiActivity wealth = (SCMyWangCaiActivity) cell(myTab(), 1);
		GridView menu = (GridView) wealth.findViewById(R.id.jyh_my_gridview);
		menu.performItemClick(menu.getChildAt(1), 1, 0);
		SCMyMyWalletActivity wallet = (SCMyMyWalletActivity) next();
		// The balance may be shown as 50, 50.0 or 50.00, so a pattern matches all three. When the
		// check fails, the message lists every text on the screen.
		assertTrue(texts(wallet).toString(), texts(wallet).stream().anyMatch(t -> t.matches("50(\\.0+)?")));
		wallet.findViewById(R.id.help).performClick();
		assertEquals(CGSMyWangCaiMyWalletRecode.class.getName(), started().getComponent().getClassName());
	}

	/** SC-23 goes on to the pay screen, which stops on opening (README: CGSO-16); the test follows it to its start. */
	@Test
	public void sc23RechargeTheWallet() {
		home("13800000001");
		// Built directly after logging in, since this test reaches the wallet without the my tab.
		SCMyMyWalletActivity wallet = Robolectric.buildActivity(SCMyMyWalletActivity.class).setup().get();
		wallet.findViewById(R.id.scmymywallet_recharge).performClick();
		SCMyWangCaiWalletChongZhi recharge = (SCMyWangCaiWalletChongZhi) next();
		recharge.findViewById(R.id.confirm_btn).performClick();
		// An empty amount is refused with this toast, trailing space included, before any pay
		// screen starts.
		assertEquals("充值金额不能为空！ ", toast());
		type(recharge, R.id.amount_edittext, "100");
		recharge.findViewById(R.id.confirm_btn).performClick();
		Intent pay = started();
		assertEquals(CGSOrderPayMethod.class.getName(), pay.getComponent().getClassName());
		// The order map is read under the blank key, and payCount holds the typed amount as text,
		// "100".
		Map<?, ?> order = (Map<?, ?>) pay.getSerializableExtra("");
		assertEquals("100", order.get("payCount"));
		// The map's intent entry is empty, and the recharge screen finishes once it has started
		// the pay screen.
		assertEquals("", order.get("intent"));
		assertTrue(recharge.isFinishing());
	}

	/** SC-24 has no starter: the payment screen opened on its own. */
	@Test
	public void sc24PickAPaymentKind() {
		SCMyWangCaiWalletPayment payment = Robolectric.buildActivity(SCMyWangCaiWalletPayment.class).setup().get();
		CheckBox balance = (CheckBox) payment.findViewById(R.id.scmywangcai_payment_balance);
		CheckBox bank = (CheckBox) payment.findViewById(R.id.scmywangcai_payment_bank);
		CheckBox weixin = (CheckBox) payment.findViewById(R.id.scmywangcai_payment_weixin);
		// The three boxes act as one choice: each click checks the tapped box and unchecks the box
		// checked before it. Trace: balance on; bank on, balance off; weixin on, bank off; balance
		// on, weixin off.
		balance.performClick();
		bank.performClick();
		assertFalse(balance.isChecked());
		weixin.performClick();
		assertFalse(bank.isChecked());
		assertTrue(weixin.isChecked());
		balance.performClick();
		assertFalse(weixin.isChecked());
	}

	@Test
	public void sc25OpenSettings() {
		SCMySettingActivity settings = (SCMySettingActivity) cell(myTab(), 3);
		// rows and screens are parallel arrays, and clicking rows[i] must open screens[i]. A new
		// setting row needs its screen added at the same index.
		int[] rows = { R.id.scmysetting_modifyPwd, R.id.scmysetting_update, R.id.scmysetting_phone, R.id.scmysetting_about,
				R.id.scmysetting_makerInfo };
		Class<?>[] screens = { SCMySettingModifyPWD.class, SCMySettingUpdate.class, SCMySettingPhone.class, CGSMyAboutPFB.class,
				SCMySettingMaketInfo.class };
		for (int i = 0; i < rows.length; i++) {
			settings.findViewById(rows[i]).performClick();
			assertEquals(screens[i], next().getClass());
		}
	}

	@Test
	public void sc26ChangeMyPassword() {
		SCMyActivity my = myTab();
		// myTab logs in and keeps the my screen, which is reloaded later in this test. The
		// password screen itself is built directly.
		SCMySettingModifyPWD screen = Robolectric.buildActivity(SCMySettingModifyPWD.class).setup().get();
		screen.findViewById(R.id.paasetting_pwd_submit).performClick();
		// Empty fields are refused first. Then a confirmation that differs from the new password,
		// 654320 against 654321, is refused.
		assertEquals("密码不能为空", toast());
		type(screen, R.id.paasetting_pwd_old, "123456");
		type(screen, R.id.paasetting_pwd_new, "654321");
		type(screen, R.id.paasetting_pwd_confirm, "654320");
		screen.findViewById(R.id.paasetting_pwd_submit).performClick();
		assertEquals("请两次输入相同密码", toast());
		type(screen, R.id.paasetting_pwd_confirm, "654321");
		screen.findViewById(R.id.paasetting_pwd_submit).performClick();
		assertEquals("", toast());
		// the my tab's reload after a profile edit logs in with the new password
		my.findViewById(R.id.headerLayout).performClick();
		// Saving the profile makes the my tab reload. The new name appearing there shows that the
		// reload's login used the new password, 654321.
		SCMyInfoDetailActivity profile = (SCMyInfoDetailActivity) next();
		type(profile, R.id.scmyinfodetail_name, "四季青管理处");
		type(profile, R.id.scmyinfodetail_email, "office@sijiqing.example");
		profile.findViewById(R.id.scmyinfodetail_submit).performClick();
		waitFor(profile::isFinishing);
		assertTrue(texts(backToMyTab()).contains("四季青管理处"));
		// A fresh login with 654321 that reaches the market's tab widget confirms that the backend
		// holds the new password.
		StartTest.login("13800000001", "654321");
		assertTrue(next() instanceof cn.zalvorio.pfbapp.sc.SCTabWidget);
	}

	@Test
	public void sc27SeeMarketInfo() {
		myTab();
		SCMySettingMaketInfo info = Robolectric.buildActivity(SCMySettingMaketInfo.class).setup().get();
		// The market info loads asynchronously, so the test waits for the market's name before
		// checking the other fields.
		waitFor(() -> texts(info).contains("四季青服装市场"));
		assertTrue(texts(info).containsAll(Arrays.asList("M001", "四季青服装批发市场", "杭州市上城区杭海路1号", "0571-80000001",
				"sijiqing@market.example", "http://sijiqing.market.example", "服装批发")));
	}

	@Test
	public void sc28ChangeMyPhoneNumber() throws Exception {
		myTab();
		SCMySettingPhone phone = Robolectric.buildActivity(SCMySettingPhone.class).setup().get();
		Button code = (Button) phone.findViewById(R.id.cgs_setting_phone_code_button);
		code.performClick();
		// Once a code is requested, the button counts down in seconds, showing for example 60秒,
		// and cannot be clicked.
		waitFor(() -> code.getText().toString().matches("\\d+秒"));
		assertFalse(code.isClickable());
		// Advancing the main looper by 61 seconds runs the whole countdown, after which the button
		// reads 重新验证.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
		assertEquals("重新验证", code.getText().toString());
		// sentCode reads the code that the test backend sent to that number.
		type(phone, R.id.cgs_setting_phone_code, BackendServer.sentCode("13800000001"));
		phone.findViewById(R.id.cgs_setting_phone_next).performClick();
		SCMySettingPhoneNext next = (SCMySettingPhoneNext) next();
		type(next, R.id.cgs_setting_phone_next_phone, "13900000011");
		Button nextCode = (Button) next.findViewById(R.id.cgs_setting_phone_next_code_button);
		nextCode.performClick();
		waitFor(() -> nextCode.getText().toString().matches("\\d+秒"));
		type(next, R.id.cgs_setting_phone_next_code, BackendServer.sentCode("13900000011"));
		next.findViewById(R.id.cgs_setting_phone_next_submit).performClick();
		// User 1's backend row carries the new number only after both codes were entered and the
		// form submitted.
		assertEquals("13900000011", user("1").getString("mobile"));
	}

	@Test
	public void sc29EditMyProfile() throws Exception {
		SCMyActivity my = myTab();
		my.findViewById(R.id.headerLayout).performClick();
		SCMyInfoDetailActivity profile = (SCMyInfoDetailActivity) next();
		// The form is prefilled from the user row, so the address field shows 杭海路1号.
		assertEquals("杭海路1号", ((EditText) profile.findViewById(R.id.scmyinfodetail_address)).getText().toString());
		// Validation runs in order: first an empty name is refused, then an email without an @
		// sign such as office.
		type(profile, R.id.scmyinfodetail_name, "");
		profile.findViewById(R.id.scmyinfodetail_submit).performClick();
		assertEquals("昵称不能为空", toast());
		type(profile, R.id.scmyinfodetail_name, "四季青管理处");
		type(profile, R.id.scmyinfodetail_email, "office");
		profile.findViewById(R.id.scmyinfodetail_submit).performClick();
		assertEquals("请输入正确的email格式", toast());
		type(profile, R.id.scmyinfodetail_email, "office@sijiqing.example");
		profile.findViewById(R.id.scmyinfodetail_submit).performClick();
		// The profile screen finishes only after the save succeeds, so this wait also covers the
		// request to the backend.
		waitFor(profile::isFinishing);
		JSONObject user = user("1");
		assertEquals("四季青管理处", user.getString("realName"));
		assertEquals("office@sijiqing.example", user.getString("email"));
		assertTrue(texts(backToMyTab()).contains("四季青管理处"));
		// the reload logs in again with the password in the body, not in the logged URL
		assertFalse(BackendServer.accessLog().contains("%22123456%22"));
	}

	@Test
	public void sc30ChangeMyAvatar() throws Exception {
		myTab().findViewById(R.id.headerLayout).performClick();
		SCMyInfoDetailActivity profile = (SCMyInfoDetailActivity) next();
		MarketMsgTest.pickPicture(profile, R.id.scmyinfodetail_avatarlayout);
		// After the upload, the avatar's attachment id in the backend begins with face/.
		assertTrue(user("1").getString("attachId").startsWith("face/"));
	}

	/** SC-31 has no starter: the labour pages opened on their own. */
	@Test
	public void sc31UseTheLabourPages() {
		// Built directly, as no screen starts it. It has two pager pages and a seven-row list.
		SCMyBYGActivity byg = Robolectric.buildActivity(SCMyBYGActivity.class).setup().get();
		ViewPager pager = (ViewPager) byg.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		ListView list = (ListView) byg.findViewById(R.id.listView);
		assertEquals(7, list.getAdapter().getCount());
		tap(byg.findViewById(R.id.tabTwo));
		// The main looper is idled so the pager settles on page 1 after the tap on tabTwo.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		byg.findViewById(R.id.bygSubmitOrderButton).performClick();
		// The submit button only shows this toast.
		assertEquals("提交订单", toast());
	}
}
