package cn.zalvorio.pfbapp;

import static cn.zalvorio.pfbapp.PurchaserMyTest.account;
import static cn.zalvorio.pfbapp.PurchaserMyTest.ask;
import static cn.zalvorio.pfbapp.PurchaserMyTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyAboutPFB;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyHelpMsgRecord;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyRed;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangCaiMyWalletRecode;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderPayMethod;
import cn.zalvorio.pfbapp.jyh.JYHTabWidget;
import cn.zalvorio.pfbapp.jyh.mine.*;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** JYHM-23..38: the merchant's wealth menu, VIP, bank card, settings, promotions, invite code and help. */
public class JyhWealthTest extends AppTest {

	/** Logs in as the merchant and shows his home's "mine" tab. */
	static JYHMyActivity hub() {
		return JyhMineTest.hub("13800000003");
	}

	/** Taps row i of the hub's menu and shows the screen it opens. */
	static Activity menu(int row) {
		return JyhMineTest.open(hub(), row);
	}

	/** Taps a view and returns the toast shown last. */
	static String press(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return toast();
	}

	static Activity wealth(int row) {
		return row(menu(1), R.id.jyh_my_gridview, row);
	}

	/** JYHM-23: the wealth menu opens sign-in, coins, red packets, VIP, bank cards and the wallet. */
	@Test
	public void jyhm23_wealthMenuOpensItsScreens() {
		Activity wealth = menu(1);
		assertTrue(wealth instanceof JYHMyWangcaiActivity);
		Class<?>[] screens = { JYHMyWangCaiSignInActivity.class, JYHMyWangCaiCSB.class, CGSMyRed.class,
				JYHMyWangCaiVIP.class, JYHMyWangCaiBank.class, JYHMyMyWalletActivity.class };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i], row(wealth, R.id.jyh_my_gridview, i).getClass());
		}
	}

	/** JYHM-24: signing in once a day. */
	@Test
	public void jyhm24_signInDaily() throws Exception {
		Activity signIn = wealth(0);
		assertTrue(texts(signIn).contains("您已连续祈福：0"));
		assertEquals("请输入签到内容....", press(signIn, R.id.sign_in_btn_today));
		type(signIn, R.id.counttextright, "生意兴隆");
		assertEquals("签到成功....", press(signIn, R.id.sign_in_btn_today));
		assertTrue(texts(signIn).contains("您已连续祈福：1天"));
		assertEquals("今天已签过，请您明天继续....", press(signIn, R.id.sign_in_btn_today));
		assertEquals(1, ask(ApiUrls.checkInListByUserIdUrl, "userId", "3").getJSONArray("checkList").length());
		assertTrue(texts(wealth(0)).contains("您已连续祈福：1"));
	}

	/** JYHM-25, JYHM-27: the coins, their records, and a recharge that goes on to the payment screen. */
	@Test
	public void jyhm25_27_coinsAndRecharge() throws Exception {
		ask(ApiUrls.accountRechargeUrl, "userId", "3", "rechargePrice", "100");
		Activity coins = wealth(1);
		assertTrue(texts(coins).contains("100"));
		assertTrue(tap(coins, R.id.csbrecord) instanceof CGSMyWangCaiMyWalletRecode);

		Activity recharge = tap(coins, R.id.countnumrightnow);
		assertTrue(recharge instanceof JYHMyMyWalletChongzhiActivity);
		assertEquals("充值金额不能为空！ ", press(recharge, R.id.confirm_btn));
		assertEquals(null, started());
		type(recharge, R.id.amount_edittext, "50");
		recharge.findViewById(R.id.confirm_btn).performClick();
		Intent pay = started();
		assertEquals(CGSOrderPayMethod.class.getName(), pay.getComponent().getClassName());
		assertEquals("50", ((Map<?, ?>) pay.getSerializableExtra("")).get("payCount"));
		assertTrue(tap(recharge, R.id.back_textview) instanceof CGSMyWangCaiMyWalletRecode);
	}

	/** JYHM-26: the wallet shows the cash the backend holds; its buttons are not built yet. */
	@Test
	public void jyhm26_wallet() {
		Activity wallet = wealth(5);
		assertTrue(texts(wallet).contains("0"));
		assertEquals("工程师努力开发中.....", press(wallet, R.id.withdraw_button));
		assertEquals("工程师努力开发中.....", press(wallet, R.id.back_textview));
	}

	/** The VIP screen, once its two loads have come back and its prices are shown. */
	static JYHMyWangCaiVIP vip() {
		JYHMyWangCaiVIP vip = (JYHMyWangCaiVIP) wealth(3);
		waitFor(() -> texts(vip).stream().anyMatch(text -> text.contains("个可用")));
		return vip;
	}

	/** Picks the level and months, taps open, and answers the dialog; returns its message. */
	static String open(JYHMyWangCaiVIP vip, int levelId, String months) {
		vip.findViewById(levelId).performClick();
		type(vip, R.id.et_extension_time, months);
		vip.findViewById(R.id.openup).performClick();
		PopupWindow dialog = popup();
		ViewGroup content = (ViewGroup) dialog.getContentView();
		String message = ((TextView) content.getChildAt(2)).getText().toString();
		((ViewGroup) content.getChildAt(4)).getChildAt(0).performClick();
		assertFalse(dialog.isShowing());
		return message;
	}

	/** JYHM-29: VIP bought with the red packet first (up to 30% of it), then coins. */
	@Test
	public void jyhm29_buyVip() throws Exception {
		ask(ApiUrls.accountRechargeUrl, "userId", "3", "rechargePrice", "100");
		ask(ApiUrls.userCodeShareUrl, "userId", "3", "code", "100005");
		JYHMyWangCaiVIP vip = vip();
		assertEquals("最少为一个月", press(vip, R.id.openup));

		open(vip, R.id.rngh_hum_cvs_bhua, "1");
		assertTrue(texts(vip).contains("使用红包抵扣9元"));
		assertTrue(texts(vip).contains("财神币100个可用，使用财神币抵扣51个"));
		assertEquals("\u5145\u503C\u6210\u529F", toast());
		assertTrue(vip.isFinishing());
		assertEquals("49", account().getString("accountVirtual"));
		assertEquals("21", account().getString("accountBonus"));
		JSONObject level = ask(ApiUrls.userVipInfoUrl, "userId", "3").getJSONObject("userLevel");
		assertEquals("VIP2", level.getString("lvId"));
		assertEquals(LocalDate.now().plusDays(30).toString(), level.getString("endTime"));
	}

	/** JYHM-29: the days left of the level in force count against the price; a short balance buys nothing. */
	@Test
	public void vipPriceLessDaysLeftAndTooLittleBalance() throws Exception {
		ask(ApiUrls.accountRechargeUrl, "userId", "3", "rechargePrice", "40");
		ask(ApiUrls.userVipAddUrl, "userId", "3", "", "VIP1", "startTime", LocalDate.now().toString(),
				"endTime", LocalDate.now().plusDays(10).toString(), "accountVirtual", "0", "accountBonus", "0");
		JYHMyWangCaiVIP vip = vip();
		type(vip, R.id.et_extension_time, "12345678901"); // a month count takes three digits
		assertEquals("123", ((TextView) vip.findViewById(R.id.et_extension_time)).getText().toString());
		type(vip, R.id.et_extension_time, "0");
		assertEquals("最少为一个月", press(vip, R.id.openup));
		// VIP2 for a month: 60, less 10 days left at VIP1
		assertEquals("余额不足，请到我的钱包充值财神币", open(vip, R.id.rngh_hum_cvs_bhua, "1"));
		assertTrue(texts(vip).contains("财神币40个可用，使用财神币抵扣40个"));
		assertTrue(texts(vip).contains("剩余支付：10个财神币"));
		assertFalse(vip.isFinishing());
		assertEquals("VIP1", ask(ApiUrls.userVipInfoUrl, "userId", "3").getJSONObject("userLevel").getString("lvId"));
		assertEquals("40", account().getString("accountVirtual"));
	}

	/** JYHM-30: the VIP rules row opens the rules. */
	@Test
	public void jyhm30_vipRules() {
		JYHMyWangCaiVIP vip = (JYHMyWangCaiVIP) wealth(3);
		Activity rules = tap(vip, R.id.bridge_back_to_select);
		assertTrue(rules instanceof JYHMYWangCaiVIPRule);
		assertTrue(texts(rules).contains("VIP规则"));
	}

	/**
	 * JYHM-31: a bank card. The bank list's names are blank literals, so a picked bank leaves the type
	 * empty and the card is refused; with a type shown, as a named entry would set it, the card is added.
	 */
	@Test
	public void jyhm31_addBankCard() {
		Activity add = tap(wealth(4), R.id.jyh_wangcai_bank_add);
		assertTrue(add instanceof JYHMyWangCaiBankAdd);
		assertEquals("姓名不能为空", press(add, R.id.openup));
		type(add, R.id.bank_the_user_name_id, "张三");
		assertEquals("卡号不能为空", press(add, R.id.openup));
		type(add, R.id.bank_text_user_input_id, "6222020000000001");
		add.findViewById(R.id.bank_choose).performClick();
		ListView banks = (ListView) popup()
				.getContentView().findViewById(R.id.pop_list);
		banks.performItemClick(null, 0, 0);
		assertEquals("银行卡类型不能为空", press(add, R.id.openup));

		((TextView) add.findViewById(R.id.bank_choose)).setText("中国工商银行");
		assertEquals("银行卡添加成功", press(add, R.id.openup));
		assertTrue(add.isFinishing());
	}

	/** JYHM-32: settings open about, the phone change, the password change and the update check. */
	@Test
	public void jyhm32_settings() {
		Activity settings = menu(5);
		assertTrue(settings instanceof JYHMySetingActivity);
		assertFalse(settings.findViewById(R.id.update_dot).isShown());
		assertTrue(tap(settings, R.id.setting_about_pfb) instanceof CGSMyAboutPFB);
		assertTrue(tap(settings, R.id.setting_phone) instanceof JYHMySettingPhone);
		assertTrue(tap(settings, R.id.setup_modify_password) instanceof JYHMySettingModifyPWDActivity);
		Activity update = tap(settings, R.id.setup_update);
		assertTrue(update instanceof JYHMySettingUpdate);
		assertEquals("已经是最新版本", press(update, R.id.jyh_setting_update_check));
	}

	/** JYHM-32: with a newer version on the server the red dot shows, and the update dialog opens by itself. */
	@Test
	public void settingsShowANewVersion() {
		JYHMyActivity hub = hub();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
		Activity settings = JyhMineTest.open(hub, 5);
		assertTrue(settings.findViewById(R.id.update_dot).isShown());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		PopupWindow popup = popup();
		assertTrue(popup.isShowing());
		assertTrue(popup.getContentView().findViewById(R.id.update_now).isShown());
	}

	/** JYHM-32: the phone number changed in two steps, each code button counting down 60 s. */
	@Test
	public void settingsChangeThePhoneNumber() throws Exception {
		Activity phone = tap(menu(5), R.id.setting_phone);
		TextView codeButton = (TextView) phone.findViewById(R.id.cgs_setting_phone_code_button);
		codeButton.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("59秒", codeButton.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新验证", codeButton.getText().toString());
		type(phone, R.id.cgs_setting_phone_code, backend.BackendServer.sentCode("13800000003"));
		Activity next = tap(phone, R.id.cgs_setting_phone_next);
		assertTrue(next instanceof JYHMySettingPhoneNext);

		type(next, R.id.cgs_setting_phone_next_phone, "13900000003");
		TextView nextCodeButton = (TextView) next.findViewById(R.id.cgs_setting_phone_next_code_button);
		nextCodeButton.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新验证", nextCodeButton.getText().toString());
		type(next, R.id.cgs_setting_phone_next_code, backend.BackendServer.sentCode("13900000003"));
		assertEquals("修改成功", press(next, R.id.cgs_setting_phone_next_submit));
		assertEquals("13900000003", MarketMyTest.user("3").getString("mobile"));
	}

	/** JYHM-33: a new password, checked against the one logged in with; it then logs in. */
	@Test
	public void jyhm33_changePassword() {
		Activity password = tap(menu(5), R.id.setup_modify_password);
		type(password, R.id.old_passwd, "123456");
		assertEquals("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165....", press(password, R.id.submit_btn));
		type(password, R.id.new_passwd, "654321");
		type(password, R.id.confirm_pwd, "654320");
		assertEquals("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165....", press(password, R.id.submit_btn));
		type(password, R.id.new_passwd, "6543");
		type(password, R.id.confirm_pwd, "6543");
		assertEquals("\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4f4d\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165....", press(password, R.id.submit_btn));
		type(password, R.id.old_passwd, "000000");
		type(password, R.id.new_passwd, "654321");
		type(password, R.id.confirm_pwd, "654321");
		password.findViewById(R.id.submit_btn).performClick();
		assertFalse(password.isFinishing());
		type(password, R.id.old_passwd, "123456");
		password.findViewById(R.id.submit_btn).performClick();
		assertTrue(password.isFinishing());

		StartTest.login("13800000003", "123456");
		assertEquals("用户名或密码错误！", toast());
		StartTest.login("13800000003", "654321");
		assertTrue(next() instanceof JYHTabWidget);
	}

	static void promotion(String title, String type, String amount, String discount) throws Exception {
		ask(ApiUrls.activityInfoAddUrl, "userId", "3", "orgId", "101", "actTitle", title, "actType", type,
				"actAmount", amount, "actDiscount", discount);
	}

	static JSONArray promotions() throws Exception {
		return ask(ApiUrls.activityInfoListUrl, "orgId", "101").getJSONArray("activityList");
	}

	/** Taps the promotions' rows, as the user does to choose them. */
	static void choose(Activity screen, int... rows) {
		ListView list = (ListView) screen.findViewById(R.id.layout_listView);
		for (int row : rows) {
			list.getAdapter().getView(row, null, list).performClick();
		}
	}

	/** JYHM-34: the chosen promotions are put in force, at most one of them "满减". */
	@Test
	public void jyhm34_applyPromotions() throws Exception {
		promotion("满100减10", "1", "100", "10");
		promotion("满200减30", "1", "200", "30");
		promotion("首单立减", "0", "100", "20");
		Activity screen = menu(6);
		ListView list = (ListView) screen.findViewById(R.id.layout_listView);
		assertEquals(3, list.getAdapter().getCount());
		ViewGroup row = (ViewGroup) list.getAdapter().getView(2, null, list);
		assertEquals("首单立减", ((TextView) row.findViewById(R.id.active_title)).getText().toString());
		assertEquals("10020", ((TextView) row.findViewById(R.id.active_content)).getText().toString());
		choose(screen, 0, 1);
		assertEquals("只能选择一种满减活动....", press(screen, R.id.jyh_activity_setting_apply));
		choose(screen, 1, 2);
		assertEquals("活动生效成功....", press(screen, R.id.jyh_activity_setting_apply));
		JSONArray held = promotions();
		assertEquals("1", held.getJSONObject(0).getString("actStatus"));
		assertEquals("0", held.getJSONObject(1).getString("actStatus"));
		assertEquals("1", held.getJSONObject(2).getString("actStatus"));
	}

	/** JYHM-35: saving deletes the chosen promotions. */
	@Test
	public void jyhm35_deletePromotions() throws Exception {
		promotion("满100减10", "1", "100", "10");
		promotion("首单立减", "0", "100", "20");
		Activity screen = menu(6);
		choose(screen, 0);
		screen.findViewById(R.id.jyh_activity_setting_save).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(1, promotions().length());
		assertEquals("首单立减", promotions().getJSONObject(0).getString("actTitle"));
	}

	/** Picks a value from the drop-down list that a tap on the field opens. */
	static void pick(Activity screen, int field, int row) {
		screen.findViewById(field).performClick();
		ListView list = (ListView) popup()
				.getContentView().findViewById(R.id.lv_popupwindow);
		list.performItemClick(null, row, row);
	}

	/** JYHM-36: a promotion added with the amount and discount pickers; a booth has one first-order promotion. */
	@Test
	public void jyhm36_addPromotion() throws Exception {
		Activity kinds = tap(menu(6), R.id.head_right);
		assertTrue(kinds instanceof JYHMyActivitySettingAddActivity);
		Activity detail = tap(kinds, R.id.second_type_layout);
		type(detail, R.id.jyh_title_input, "满300减50");
		pick(detail, R.id.second_option, 2);
		pick(detail, R.id.first_option, 4);
		assertTrue(texts(detail).containsAll(java.util.Arrays.asList("300", "50")));
		detail.findViewById(R.id.jyh_add_activity).performClick();
		assertTrue(detail.isFinishing());
		JSONObject added = promotions().getJSONObject(0);
		assertEquals("1", added.getString("actType"));
		assertEquals("300", added.getString("actAmount"));
		assertEquals("50", added.getString("actDiscount"));

		for (int i = 0; i < 2; i++) {
			detail = tap(kinds, R.id.first_type_layout);
			type(detail, R.id.jyh_title_input, "首单立减");
			pick(detail, R.id.second_option, 0);
			pick(detail, R.id.first_option, 0);
			detail.findViewById(R.id.jyh_add_activity).performClick();
		}
		assertEquals("首单已经添加...", toast());
		assertFalse(detail.isFinishing());
		assertEquals(2, promotions().length());
	}

	/** JYHM-37: another user's invite code gives a red packet, once. */
	@Test
	public void jyhm37_enterInviteCode() throws Exception {
		Activity discount = menu(7);
		assertTrue(texts(discount).contains("100003"));
		type(discount, R.id.code_edit, "100003");
		assertEquals("推荐码输入有误", press(discount, R.id.submit_button));
		type(discount, R.id.code_edit, "999999");
		discount.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "红包已经失败".equals(toast()));
		type(discount, R.id.code_edit, "100005");
		discount.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "红包领取成功".equals(toast()));
		assertTrue(discount.isFinishing());
		assertEquals("30", account().getString("accountBonus"));

		Activity again = menu(7);
		type(again, R.id.code_edit, "100004");
		again.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "已经领取过红包，不能重复领取".equals(toast()));
		assertEquals("30", account().getString("accountBonus"));
	}

	/**
	 * JYHM-38: help topics and feedback. The topics pass their text under the blank extra key while the
	 * detail reads "1".."5", so each opens an empty page.
	 */
	@Test
	public void jyhm38_helpAndFeedback() throws Exception {
		Activity help = menu(8);
		int[] topics = { R.id.jyh_ll_row1, R.id.jyh_ll_row2, R.id.jyh_ll_row3, R.id.jyh_ll_row4, R.id.jyh_ll_row5 };
		for (int topic : topics) {
			assertTrue(tap(help, topic) instanceof JYHMyHelpAndAdviceDetail);
		}
		Activity message = tap(help, R.id.csll_contact);
		assertTrue(message instanceof JYHMyHelpMsg);
		assertEquals("请输入反馈内容", press(message, R.id.jyh_btn_commit));
		type(message, R.id.jyh_ed_message, "订单页面打不开");
		assertEquals("您的留言，我们会尽快处理", press(message, R.id.jyh_btn_commit));
		assertTrue(texts(message).contains("请输入反馈内容"));
		JSONArray held = ask(ApiUrls.sysBackListSelectUrl, "userId", "3", "pageNum", "1")
				.getJSONObject("sysBackList").getJSONArray("list");
		assertEquals("订单页面打不开", held.getJSONObject(0).getString("content"));
		assertTrue(tap(message, R.id.csll_action) instanceof CGSMyHelpMsgRecord);
	}
}
