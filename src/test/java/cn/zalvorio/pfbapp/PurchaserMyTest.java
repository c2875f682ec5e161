/*
 * Exercises the purchaser's "my" area end to end: the six-row menu grid, profile and avatar
 * editing, logout, the wallet, daily sign-in, invite codes, feedback and the settings screens.
 * Screens are reached by tapping through menu(), row() and tap(), which hand back the activity
 * started next. ask() builds a JSON body from alternating keys and values and posts it to the
 * app's own API URLs, to seed or read server state around the UI. Every test works on the
 * UserSession singleton filled by myTab(). That is why tests which build a screen directly still
 * call myTab() first, so the session holds the purchaser's id.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSHomeActivityHost;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyAboutPFBDetail;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyBYGActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyCardActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyDiscount;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyHelpActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyHelpMsgRecord;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyInfoDetailActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMySetingActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyTRZActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangcaiActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyXSTJActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CgsMyCardSendCard;
import cn.zalvorio.pfbapp.cgs.myselfe.setting.CGSMySettingBYGTable;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderPayMethod;
import cn.zalvorio.pfbapp.clipPicture.ClipPictureActivity;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyBYGActivity;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyDiscount;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyHelpAndAdviceDetail;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyTRZ_rzxxActivity;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyTRZ_tzxxActivity;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.easemob.chat.EMChat;

import backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** CGSM: the purchaser's "my" section, from the home's "my" tab. */
public class PurchaserMyTest extends AppTest {

	/** Logs in as the seeded purchaser and opens the home's "my" tab. */
	static CGSMyActivity myTab() {
		// Tab index 4 is the "my" tab; the cast holds because that tab hosts a CGSMyActivity.
		return (CGSMyActivity) homeTab("13800000005", 4);
	}

	/** What the rows of the "my" menu open. */
	static final Class<?>[] MENU_SCREENS = { CGSMyCardActivity.class, CGSMyWangcaiActivity.class, JYHMyBYGActivity.class,
			CGSMySetingActivity.class, JYHMyDiscount.class, CGSMyHelpActivity.class };

	/** Taps row i of the "my" menu grid and shows the screen it opens. */
	static Activity menu(CGSMyActivity my, int i) {
		// Row order matches MENU_SCREENS: 0 card, 1 wealth, 3 settings, 5 help, and the tests
		// below rely on those indexes.
		return menu((GridView) my.findViewById(R.id.messageGridView1), i);
	}

	static Activity menu(GridView grid, int i) {
		// Asking the adapter for a fresh row view (null convertView) and clicking it fires that
		// view's own click listener, not the grid's item listener. So this reaches a screen only
		// through a handler set on the row view itself.
		grid.getAdapter().getView(i, null, grid).performClick();
		return next();
	}

	/** Taps row i of a list or grid and shows the screen it opens. */
	static Activity row(Activity screen, int listId, int i) {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		// performItemClick goes through the AdapterView's item-click listener instead, passing i
		// as both position and id.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		return next();
	}

	/** Asks the backend stand-in, as the app does. */
	static JSONObject ask(String url, String... keysAndValues) throws Exception {
		JSONObject json = new JSONObject();
		// Arguments are read in pairs: ("userId", "7", "realName", "x") gives two entries. An odd
		// count fails with an index error on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			json.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return post(url, json);
	}

	static JSONObject account() throws Exception {
		// Unwraps the "account" object, where the tests read balances such as accountBonus.
		return ask(ApiUrls.selectUserAccountUrl, "userId", UserSession.getInstance().getUserId()).getJSONObject("account");
	}

	/** CGSM-1, CGSM-4: the header shows the user, each menu row opens its screen. */
	@Test
	public void myPageShowsTheUserAndOpensEachMenuRow() {
		CGSMyActivity my = myTab();
		assertTrue(texts(my).containsAll(Arrays.asList("赵五", "13800000005", "零食|酒水")));
		// Six rows, matching the length of MENU_SCREENS that the loop indexes.
		assertEquals(6, ((GridView) my.findViewById(R.id.messageGridView1)).getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(MENU_SCREENS[i], menu(my, i).getClass());
		}
		assertTrue(tap(my, R.id.cgs_my_header) instanceof CGSMyInfoDetailActivity);
	}

	/** CGSM-5: the profile is checked and sent; the "my" page shows again, its menu rows opening their screens. */
	@Test
	public void editMyProfile() throws Exception {
		CGSMyActivity my = myTab();
		Activity profile = tap(my, R.id.cgs_my_header);
		// A blank name is refused with a toast, and nothing is saved.
		type(profile, R.id.cgs_myselfe_my_info_detail_real_name, "");
		profile.findViewById(R.id.cgs_myselfe_my_info_detail_submit).performClick();
		assertEquals("昵称不能为空", toast());
		type(profile, R.id.cgs_myselfe_my_info_detail_real_name, "赵小五");
		type(profile, R.id.cgs_myselfe_my_info_detail_street, "文三路9号");
		type(profile, R.id.cgs_myselfe_my_info_detail_signature, "只收好货");
		// The category picker opens as a popup. It is dismissed without a choice, so the category
		// stays as it was.
		tap(profile.findViewById(R.id.cgs_myselfe_my_info_detail_category_text));
		assertTrue(popup().isShowing());
		popup().dismiss();
		profile.findViewById(R.id.cgs_myselfe_my_info_detail_submit).performClick();
		// The save goes to the backend asynchronously, so the test waits for the success toast
		// before looking for the next screen.
		waitFor(() -> "修改成功".equals(toast()));
		// After a save the app starts CGSHomeActivityHost instead of returning. Its lh_more_grid
		// carries the same six menu rows.
		Activity host = next();
		assertTrue(host instanceof CGSHomeActivityHost);
		assertTrue(texts(host).contains("13800000005"));
		GridView grid = (GridView) host.findViewById(R.id.lh_more_grid);
		assertEquals(6, grid.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(MENU_SCREENS[i], menu(grid, i).getClass());
		}
		assertTrue(profile.isFinishing());
		// Checks the server record, not the screen, so the fields really left the app.
		JSONObject user = MarketMyTest.user(UserSession.getInstance().getUserId());
		assertEquals("赵小五", user.getString("realName"));
		assertEquals("文三路9号", user.getString("street"));
		assertEquals("只收好货", user.getString("userSignature"));
		// back on the "my" tab the saved name shows
		TabActivity home = (TabActivity) my.getParent();
		// TabHost ignores a switch to the tab already showing. Going to tab 0 and back to 4 makes
		// the "my" activity resume and show the saved name.
		home.getTabHost().setCurrentTab(0);
		home.getTabHost().setCurrentTab(4);
		assertTrue(texts(my).contains("赵小五"));
	}

	/** CGSM-6, CGSM-2: a cropped photo becomes the avatar; back on the "my" page the session is reloaded. */
	@Test
	public void changeMyAvatarThenTheSessionReloads() throws Exception {
		CGSMyActivity my = myTab();
		CGSMyInfoDetailActivity profile = (CGSMyInfoDetailActivity) tap(my, R.id.cgs_my_header);
		tap(profile.findViewById(R.id.cgs_myselfe_my_info_detail_head_layout));
		PopupWindow popup = popup();
		popup.getContentView().findViewById(R.id.btn_album).performClick();
		// Choosing the album starts a GET_CONTENT request for a result, which the test answers
		// itself below.
		Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		File photo = File.createTempFile("photo", ".png");
		// A real PNG from the app's resources is copied to a temp file, so the profile screen
		// decodes an actual image.
		Files.copy(Paths.get("src/main/res/drawable/cgs_friend_zwtx.png"), photo.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// Returning the file URI as the gallery result makes the profile screen start
		// ClipPictureActivity next.
		shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent clip = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(ClipPictureActivity.class.getName(), clip.getComponent().getClassName());
		// The crop result carries only a file path; handling it uploads the image, and the server
		// then stores an attachId under "face/".
		shadowOf(profile).receiveResult(clip, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
		String attachId = MarketMyTest.user(UserSession.getInstance().getUserId()).getString("attachId");
		assertTrue(attachId.startsWith("face/"));

		// The name is changed on the server behind the app's back, so the tab switch below must
		// reload the session to show it.
		ask(ApiUrls.userEditInfoUrl, "userId", UserSession.getInstance().getUserId(), "realName", "赵小五");
		TabActivity home = (TabActivity) my.getParent();
		home.getTabHost().setCurrentTab(0);
		home.getTabHost().setCurrentTab(4);
		// Runs the queued reload work on the main looper before checking the session.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(attachId, UserSession.getInstance().getAttachId());
		assertTrue(texts(my).contains("赵小五"));
		assertFalse(UserSession.getInstance().isDataChanged());
		// %22 is a URL-encoded double quote. The reload must not have put the password "123456",
		// as a quoted JSON string, into any logged request.
		assertFalse(BackendServer.accessLog().contains("%22123456%22"));
	}

	/** CGSM-3: logging out from the "my" page and from the settings. */
	@Test
	public void logOut() {
		CGSMyActivity my = myTab();
		// The header's action button logs out straight to LoginActivity and finishes the "my"
		// page.
		assertTrue(tap(my, R.id.cgs_my_action) instanceof LoginActivity);
		assertTrue(my.isFinishing());
		Activity settings = menu(my, 3);
		// The chat login happens asynchronously, so the test waits for it before logging out.
		// Otherwise the later wait for logout would prove nothing.
		waitFor(() -> EMChat.getInstance().isLoggedIn());
		assertTrue(tap(settings, R.id.cgs_setting_logout) instanceof LoginActivity);
		assertTrue(settings.isFinishing());
		waitFor(() -> !EMChat.getInstance().isLoggedIn());
	}

	/** CGSM-7: my card shows my details; send opens the contacts to send it to. */
	@Test
	public void viewMyCard() {
		Activity card = menu(myTab(), 0);
		assertTrue(texts(card).containsAll(Arrays.asList("赵五", "13800000005", "文三路5号")));
		card.findViewById(R.id.jyh_my_mycard_send_button).performClick();
		// started() gives only the intent, so the target is compared by component class name.
		assertEquals(CgsMyCardSendCard.class.getName(),
				started().getComponent().getClassName());
	}

	/** CGSM-23, CGSM-8, CGSM-9, CGSM-10: the wealth menu, the wallet, a recharge and the records. */
	@Test
	public void walletRechargeAndRecords() throws Exception {
		Activity wealth = menu(myTab(), 1);
		// Row 3 is compared by class name string.
		assertEquals("cn.zalvorio.pfbapp.jyh.mine.JYHMyFinance", row(wealth, R.id.jyh_my_gridview, 3).getClass().getName());
		// A recharge of 50 is made on the server before the wallet opens, so the balance and the
		// records show it.
		ask(ApiUrls.accountRechargeUrl, "userId", UserSession.getInstance().getUserId(), "rechargePrice", "50");
		Activity wallet = row(wealth, R.id.jyh_my_gridview, 1);
		assertEquals("50", ((TextView) wallet.findViewById(R.id.cgs_myselfe_my_my_wallet_balance_value)).getText().toString());
		Activity records = tap(wallet, R.id.cctitle_button_right);
		assertTrue(texts(records).containsAll(Arrays.asList("帐号充值", "+50元")));

		Activity recharge = tap(wallet, R.id.cgs_myselfe_my_my_wallet_i_want_charge);
		recharge.findViewById(R.id.cgs_myselfe_my_my_wallet_chongzhi_confirm).performClick();
		// The trailing space is part of the expected message.
		assertEquals("充值金额不能为空！ ", toast());
		type(recharge, R.id.cgs_myselfe_my_my_wallet_chongzhi_amount, "20");
		recharge.findViewById(R.id.cgs_myselfe_my_my_wallet_chongzhi_confirm).performClick();
		Intent pay = started();
		assertEquals(CGSOrderPayMethod.class.getName(), pay.getComponent().getClassName());
		// The typed amount reaches CGSOrderPayMethod as "payCount" in a serializable Map extra,
		// and the recharge screen closes.
		assertEquals("20", ((Map<?, ?>) pay.getSerializableExtra("")).get("payCount"));
		assertTrue(recharge.isFinishing());
	}

	/**
	 * On the sign-in screen that open shows, with no day yet: an empty text is refused, "生意兴隆" signs
	 * in and closes it; opened again, it shows one day and refuses a second sign-in today.
	 */
	static void signInOnceADay(Supplier<Activity> open) {
		// open is called twice, so each call must start a fresh sign-in screen rather than return
		// the first one.
		Activity signIn = open.get();
		// Precondition: the user has no sign-in days yet, so the count starts at 0.
		assertTrue(texts(signIn).contains("您已连续祈福：0天"));
		signIn.findViewById(R.id.sign_in_btn_today).performClick();
		assertEquals("请输入签到内容....", toast());
		type(signIn, R.id.counttextright, "生意兴隆");
		signIn.findViewById(R.id.sign_in_btn_today).performClick();
		assertEquals("签到成功....", toast());
		assertTrue(signIn.isFinishing());

		// The first screen finished after the successful sign-in, so this is a new instance that
		// reads the count of 1 from the server.
		Activity again = open.get();
		assertTrue(texts(again).contains("您已连续祈福：1天"));
		type(again, R.id.counttextright, "再签一次");
		again.findViewById(R.id.sign_in_btn_today).performClick();
		assertEquals("今天已签过，请您明天继续....", toast());
	}

	/** CGSM-13: signing in once a day. */
	@Test
	public void signInDaily() throws Exception {
		Activity wealth = menu(myTab(), 1);
		// Wealth row 0 is the sign-in screen; the lambda taps it again for the second opening.
		signInOnceADay(() -> row(wealth, R.id.jyh_my_gridview, 0));
		// Two attempts on the same day leave exactly one check-in on the server.
		assertEquals(1, ask(ApiUrls.checkInListByUserIdUrl, "userId", UserSession.getInstance().getUserId())
				.getJSONArray("checkList").length());
	}

	/** The seeded merchant's invite code. */
	static String merchantCode() throws Exception {
		// Logs in as the merchant 13800000003 through the API only to read its identityCode; the
		// app's session is not touched.
		return ask(ApiUrls.userLoginUrl, "userName", "13800000003", "", "123456").getJSONObject("auUser")
				.getString("identityCode");
	}

	static void submitCode(Activity discount, String code) {
		type(discount, R.id.jyhmy_discount_code_input, code);
		discount.findViewById(R.id.jyhmy_discount_submit_button).performClick();
	}

	/** CGSM-15, CGSM-11, CGSM-12: an invite code gives a red packet, shown with its record. */
	@Test
	public void inviteCodeGivesARedPacket() throws Exception {
		// Called only to log the purchaser in and fill the session the discount screen reads.
		myTab();
		Activity discount = Robolectric.buildActivity(CGSMyDiscount.class).setup().get();
		assertTrue(texts(discount).contains(UserSession.getInstance().getIdentityCode()));
		// The purchaser's own code, shown on this screen, is refused.
		submitCode(discount, UserSession.getInstance().getIdentityCode());
		assertEquals("推荐码输入有误", toast());
		submitCode(discount, merchantCode());
		// After this expected toast the screen closes and the bonus becomes 30.
		assertEquals("\u7ea2\u5305\u9886\u53d6\u6210\u529f", toast());
		assertTrue(discount.isFinishing());
		assertEquals("30", account().getString("accountBonus"));

		// Wealth row 2 opens the red-packet screen, whose right title button opens its records.
		Activity red = row(menu(myTab(), 1), R.id.jyh_my_gridview, 2);
		assertEquals("30", ((TextView) red.findViewById(R.id.cgs_myself_my_red_bonus_balance_value)).getText().toString());
		List<String> records = texts(tap(red, R.id.cctitle_button_right));
		assertTrue(records.contains("+30元"));
		assertTrue(records.stream().anyMatch(t -> t.startsWith("获得日期：")));
	}

	/** CGSM-15: an unknown code gives nothing, and a red packet is taken only once. */
	@Test
	public void inviteCodeIsCheckedAndTakenOnce() throws Exception {
		myTab();
		Activity discount = Robolectric.buildActivity(CGSMyDiscount.class).setup().get();
		submitCode(discount, "");
		assertEquals("请输入推荐码", toast());
		// An unknown code gets its own refusal toast and no bonus.
		submitCode(discount, "999999");
		assertEquals("\u7ea2\u5305\u5df2\u7ecf\u5931\u8d25", toast());
		submitCode(discount, merchantCode());
		// A fresh screen is built because the first one finished after the successful claim. The
		// repeat is refused with the toast below.
		submitCode(Robolectric.buildActivity(CGSMyDiscount.class).setup().get(), merchantCode());
		assertEquals("\u5df2\u7ecf\u9886\u53d6\u8fc7\u7ea2\u5305\uff0c\u4e0d\u80fd\u91cd\u590d\u9886\u53d6", toast());
		// Still 30 rather than 60, so the packet was paid once.
		assertEquals("30", account().getString("accountBonus"));
	}

	/** CGSM-18: the feedback history loads its next page at the end of the list. */
	@Test
	public void feedbackHistoryLoadsTheNextPage() throws Exception {
		myTab();
		// Twelve entries are two more than the first page of ten, so loading the next page is
		// visible in the count.
		for (int i = 1; i <= 12; i++) {
			ask(ApiUrls.sysBackAddUrl, "userId", UserSession.getInstance().getUserId(), "content", "问题" + i);
		}
		Activity history = Robolectric.buildActivity(CGSMyHelpMsgRecord.class).setup().get();
		ListView list = pulledList(history, R.id.hello_page_refreshview);
		// One is subtracted from the adapter count to leave the entries: 10 on the first page, 12
		// after the next page loads.
		assertEquals(10, list.getAdapter().getCount() - 1);
		// Scrolls a screenful at a time until position 10 is visible, which is the end of the
		// first page and triggers the next request.
		while (list.getLastVisiblePosition() < 10) {
			list.scrollListBy(list.getHeight());
		}
		// Lets the page request and list update finish before counting again.
		settle();
		assertEquals(12, list.getAdapter().getCount() - 1);
	}

	/** CGSM-16, CGSM-17, CGSM-18: help topics, sending feedback, and its history. */
	@Test
	public void helpFeedbackAndItsHistory() throws Exception {
		Activity help = menu(myTab(), 5);
		int[] topics = { R.id.cgs_help_button1, R.id.cgs_help_button2, R.id.cgs_help_button3, R.id.cgs_help_button4,
				R.id.cgs_help_button5 };
		for (int topic : topics) {
			assertTrue(tap(help, topic) instanceof JYHMyHelpAndAdviceDetail);
		}
		Activity message = tap(help, R.id.cgs_my_help_text);
		message.findViewById(R.id.cgs_my_help_msg_submit_text).performClick();
		assertEquals("请输入反馈内容", toast());
		type(message, R.id.cgs_my_help_msg_content, "能否开发票？");
		message.findViewById(R.id.cgs_my_help_msg_submit_text).performClick();
		assertEquals("您的留言，我们会尽快处理", toast());
		// Cancel closes the message screen; the entry sent before it is what the history shows.
		message.findViewById(R.id.cgs_my_help_msg_cancel_text).performClick();
		assertTrue(message.isFinishing());

		Activity history = Robolectric.buildActivity(CGSMyHelpMsgRecord.class).setup().get();
		// The history lists the sent text together with its reply status.
		assertTrue(texts(history).containsAll(Arrays.asList("反馈信息：能否开发票？", "待回复")));
	}

	/** CGSM-19: about the app, its detail and its agreements. */
	@Test
	public void readAboutTheApp() {
		// From settings (menu row 3), the about screen opens both its detail and the agreement.
		Activity about = tap(menu(myTab(), 3), R.id.cgs_setting_about);
		assertTrue(tap(about, R.id.cgs_my_aboutpfb_item_one) instanceof CGSMyAboutPFBDetail);
		assertTrue(tap(about, R.id.cgs_my_aboutpfb_item_seven) instanceof AgreeActivity);
	}

	/** CGSM-20: changing the password, then logging in with it. */
	@Test
	public void changeMyPassword() {
		Activity change = tap(menu(myTab(), 3), R.id.cgs_setting_modify_password);
		// A wrong old password ("12345" against "123456") keeps the screen open.
		type(change, R.id.cgs_sell_detail_pwd_old, "12345");
		type(change, R.id.cgs_sell_detail_pwd_new, "654321");
		type(change, R.id.cgs_sell_detail_pwd_re, "654321");
		change.findViewById(R.id.cgs_sell_detail_btn_submit).performClick();
		assertFalse(change.isFinishing());
		// With the right old password, a blank new one and then a mismatched repeat are each
		// refused with a toast.
		type(change, R.id.cgs_sell_detail_pwd_old, "123456");
		type(change, R.id.cgs_sell_detail_pwd_new, "");
		change.findViewById(R.id.cgs_sell_detail_btn_submit).performClick();
		assertEquals("密码不能为空，请重新输入....", toast());
		type(change, R.id.cgs_sell_detail_pwd_new, "654321");
		type(change, R.id.cgs_sell_detail_pwd_re, "654322");
		change.findViewById(R.id.cgs_sell_detail_btn_submit).performClick();
		assertEquals("两次密码不一致，请重新输入....", toast());
		type(change, R.id.cgs_sell_detail_pwd_re, "654321");
		change.findViewById(R.id.cgs_sell_detail_btn_submit).performClick();
		assertTrue(change.isFinishing());
		// The session keeps the new password once the change succeeds.
		assertEquals("654321", UserSession.getInstance().getPassword());
		// Logging in again with the new password reaches the tabbed home.
		StartTest.login("13800000005", "654321");
		assertTrue(next() instanceof TabActivity);
	}

	/** CGSM-21: the version shows, and the check finds none newer. */
	@Test
	public void checkForAnUpdate() {
		Activity update = tap(menu(myTab(), 3), R.id.cgs_setting_update);
		assertTrue(texts(update).contains("1.0"));
		update.findViewById(R.id.cgs_button_update_check).performClick();
		assertEquals("已经是最新版本", toast());
	}

	/** CGSM-22: a code to the old phone, then a code to the new one, each locking its button for 60 s. */
	@Test
	public void changeMyPhoneNumber() throws Exception {
		Activity phone = tap(menu(myTab(), 3), R.id.cgs_setting_phone);
		Button code = (Button) phone.findViewById(R.id.cgs_setting_phone_code_button);
		code.performClick();
		// Advances the main looper clock one second: the 60 s countdown shows 59 and the button
		// stays unclickable.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("59秒", code.getText().toString());
		assertFalse(code.isClickable());
		type(phone, R.id.cgs_setting_phone_code, "000000");
		phone.findViewById(R.id.cgs_setting_phone_next).performClick();
		assertEquals("验证码错误", toast());
		// BackendServer.sentCode returns the code the server sent to that number.
		type(phone, R.id.cgs_setting_phone_code, BackendServer.sentCode("13800000005"));
		Activity next = tap(phone, R.id.cgs_setting_phone_next);
		type(next, R.id.cgs_setting_phone_next_phone, "13900000005");
		next.findViewById(R.id.cgs_setting_phone_next_code_button).performClick();
		type(next, R.id.cgs_setting_phone_next_code, BackendServer.sentCode("13900000005"));
		next.findViewById(R.id.cgs_setting_phone_next_submit).performClick();
		assertEquals("修改成功", toast());
		assertEquals("13900000005", MarketMyTest.user(UserSession.getInstance().getUserId()).getString("mobile"));
		// The old-phone screen's countdown keeps running. After 60 more seconds its button shows
		// the retry text and is clickable again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新验证", code.getText().toString());
		assertTrue(code.isClickable());
	}

	/** CGSM-24: the labour tabs switch between the list and the static page. */
	@Test
	public void switchLabourTabs() {
		Activity byg = Robolectric.buildActivity(CGSMyBYGActivity.class).setup().get();
		assertEquals(4, ((ListView) byg.findViewById(R.id.listView1)).getAdapter().getCount());
		// Each of the four rows shows the label once.
		assertEquals(4, java.util.Collections.frequency(texts(byg), "劳力"));
		// The right button swaps the list for a static page. After idling, listView1 is gone from
		// the layout.
		tap(byg.findViewById(R.id.my_byg_right_button));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, byg.findViewById(R.id.listView1));
		assertTrue(texts(byg).contains("需劳力"));
		// The left button brings the list back with its four rows.
		byg.findViewById(R.id.my_byg_left_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, ((ListView) byg.findViewById(R.id.listView1)).getAdapter().getCount());
	}

	/** CGSM-25, CGSM-26: the investment menu opens both lists; the sales list's rows answer. */
	@Test
	public void investmentMenuAndSalesList() {
		myTab();
		// myTab() runs first so the screens built below find the purchaser in the session.
		Activity trz = Robolectric.buildActivity(CGSMyTRZActivity.class).setup().get();
		assertTrue(row(trz, R.id.jyh_my_tuijian_listView, 0) instanceof JYHMyTRZ_tzxxActivity);
		assertTrue(row(trz, R.id.jyh_my_tuijian_listView, 1) instanceof JYHMyTRZ_rzxxActivity);
		Activity sales = Robolectric.buildActivity(CGSMyXSTJActivity.class).setup().get();
		row(sales, R.id.jyh_my_tuijian_listView, 2);
		// The sales list's third row answers with a toast instead of a new screen.
		assertEquals("333", toast());
	}

	/** CGSM-27: the BYG table's two tabs both show the "my" page. */
	@Test
	public void bygTableShowsTheMyPageTwice() {
		myTab();
		TabActivity table = Robolectric.buildActivity(CGSMySettingBYGTable.class).setup().get();
		// Two tabs, with the first showing the request-posting text.
		assertEquals(2, table.getTabWidget().getTabCount());
		assertTrue(texts(table).contains("发布搬运需求"));
		table.getTabHost().setCurrentTab(1);
		// The second tab's content is a CGSMyActivity run by the table's LocalActivityManager.
		assertTrue(table.getLocalActivityManager().getCurrentActivity() instanceof CGSMyActivity);
	}
}
