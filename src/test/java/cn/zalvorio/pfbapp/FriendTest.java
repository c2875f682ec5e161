/*
 * Tests the purchaser's merchants tab and the screens reached from it: merchant list, search,
 * notices, merchants to add, applications and profiles. Most tests first set up backend state by
 * posting directly, through ChatTest.befriend for relations and GoodsTest helpers for goods and
 * promotions. Then they log in as purchaser 5 through sellersTab(), which also keeps the home
 * TabActivity in a static field for badge reads and tab switching. Lists are read through rows()
 * so that headers and footers are skipped, and waitFor() or looper idling lets replies and delayed
 * loads arrive before asserting. A few tests build older screens or fragments directly, giving
 * them the extras they read.
 */
package cn.zalvorio.pfbapp;

import static cn.zalvorio.pfbapp.GoodsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.cgs.friend.CGSJyhAddJYHActivity;
import cn.zalvorio.pfbapp.cgs.friend.CommonInfo;
import cn.zalvorio.pfbapp.cgs.friend.CopyOfCGSJyhAddJYHActivity;
import cn.zalvorio.pfbapp.cgs.goods.GoodsCategoryFragment;
import cn.zalvorio.pfbapp.cgs.goods.GoodsSearchFragment;
import cn.zalvorio.pfbapp.cgs.msg.CGSMessageQun;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** CGSF: the purchaser's merchants, their search, notices, merchants to add, applications, profiles. */
public class FriendTest extends AppTest {

	/**
	 * Set by sellersTab(). It is meaningful only after that call in the same test, because the
	 * static field outlives each test.
	 */
	private static TabActivity home;

	/** Logs the purchaser in and opens the merchants tab. */
	static Activity sellersTab() {
		Activity sellers = homeTab("13800000005", 1);
		// The tab's content activity has the TabActivity as its parent.
		home = (TabActivity) sellers.getParent();
		return sellers;
	}

	/** CGSF-1, CGSF-2, CGSF-4 */
	@Test
	public void myMerchantsWithPromotionAndUnreadChat() throws Exception {
		// Relation type "0" makes merchant 3 a friend of purchaser 5. A promotion is added, and
		// the two messages below are the unread ones counted by the badge.
		ChatTest.befriend("3", "5", "0");
		GoodsTest.promote("", "0", "100", "10");
		// Called by hand because this class does not inherit ChatTest's @Before, and it runs
		// before any login.
		new ChatTest().noConversations();
		home("13800000003");
		ChatTest.say(ChatTest.chat("5"), "在吗");
		ChatTest.say(ChatTest.chat("5"), "新货到了");
		Activity sellers = sellersTab();
		TextView badge = (TextView) home.findViewById(R.id.unread_badge);
		assertEquals("2", badge.getText().toString());
		ListView list = (ListView) sellers.findViewById(R.id.rv_suggestions);
		waitFor(() -> rows(list).getCount() == 1);
		// The trailing "2" is the row's unread count, matching the badge.
		assertTrue(texts(sellers).containsAll(Arrays.asList("店名：张记服装", "昵称：张三", "经营特色：诚信经营", "首单满100减10", "2")));

		// The avatar opens the profile, while the row itself opens the chat. Reading the chat
		// clears the tab badge.
		rows(list).getView(0, null, list).findViewById(R.id.avatar).performClick();
		assertEquals(CGSCommonInfo.class, next().getClass());
		Activity chat = tapRow(list, 0);
		assertEquals(ChatActivity.class, chat.getClass());
		assertEquals("3", chat.getIntent().getStringExtra("userId"));
		assertEquals(View.GONE, badge.getVisibility());
	}

	/** Lets replies still on their way arrive. */
	static void idleAWhile() throws InterruptedException {
		// A fixed wait, then an idle. Used to show that a count does not grow once late replies
		// arrive.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** CGSF-3: merchants joined since the purchaser last looked, and applications to him; 0 hides a badge. */
	@Test
	public void badgesCountNewMerchantsAndApplications() throws Exception {
		StringUtils.postJson(ApiUrls.relationApplyAddUrl, new JSONObject().put("userId", "4").put("friendId", "5").put("remark", "你好"));
		Activity sellers = sellersTab();
		TextView newMerchants = (TextView) sellers.findViewById(R.id.mb_notification);
		TextView applications = (TextView) sellers.findViewById(R.id.mb_network_count);
		// "2" comes from the seed's newly joined merchants; "1" is the application posted above.
		assertEquals("2", newMerchants.getText().toString());
		assertEquals("1", applications.getText().toString());

		sellers.findViewById(R.id.sys_jyh_add_jyh).performClick();
		assertEquals(CGSJyhAddJYHActivity.class, next().getClass());
		// Switching away and back reloads the tab. Having opened the add screen hides the
		// new-merchant badge, while the application badge stays.
		home.getTabHost().setCurrentTab(0);
		home.getTabHost().setCurrentTab(1);
		assertFalse(newMerchants.isShown());
		assertTrue(applications.isShown());
	}

	/** CGSF-5: an empty search is refused; a search lists the matching friends only, a row opens the chat. */
	@Test
	public void searchMyMerchants() throws Exception {
		ChatTest.befriend("3", "5", "0");
		sellersTab().findViewById(R.id.search_bar).performClick();
		Activity search = next();
		// Searching with the field empty is refused, and nothing is listed.
		search.findViewById(R.id.sellers_refresh).performClick();
		assertEquals("", toast());
		((EditText) search.findViewById(R.id.sellers_search_input)).setText("张记");
		search.findViewById(R.id.sellers_refresh).performClick();
		ListView list = (ListView) search.findViewById(R.id.sellers_list);
		// The row count is set at once, but the row's text arrives later, hence the wait.
		assertEquals(1, rows(list).getCount());
		waitFor(() -> texts(search).contains("店名：张记服装"));
		assertEquals("3", tapRow(list, 0).getIntent().getStringExtra("userId"));
		((EditText) search.findViewById(R.id.sellers_search_input)).setText("李记");
		search.findViewById(R.id.sellers_refresh).performClick();
		// No match: no rows, and the empty view is shown.
		assertEquals(0, rows(list).getCount());
		assertTrue(search.findViewById(R.id.empty_view).isShown());
	}

	/** CGSF-6 */
	@Test
	public void noticesForPurchasers() {
		sellersTab().findViewById(R.id.sys_notify_entry).performClick();
		Activity notices = next();
		ListView list = (ListView) notices.findViewById(R.id.msg_lv);
		// The seed holds one notice for purchasers.
		waitFor(() -> rows(list).getCount() == 1);
		assertTrue(texts(notices).containsAll(Arrays.asList("采购商须知", "下单前请与经营户确认价格。")));
	}

	/** CGSF-7, CGSF-8: valid merchants and shops to add, page 1 once, again on a refresh; a search finds users by name. */
	@Test
	public void merchantsToAddAndTheirSearch() throws Exception {
		sellersTab().findViewById(R.id.sys_jyh_add_jyh).performClick();
		CGSJyhAddJYHActivity add = (CGSJyhAddJYHActivity) next();
		ListView list = (ListView) add.findViewById(R.id.list_view);
		waitFor(() -> rows(list).getCount() == 2);
		// Still 2 after waiting, so page 1 was loaded once and not appended twice.
		idleAWhile();
		assertEquals(2, rows(list).getCount());
		waitFor(() -> texts(add).contains("店名：张记服装"));
		// onRefresh is called directly and runs a delayed load. After it, the count is 2 again:
		// the rows are replaced, not added to.
		add.onRefresh();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitFor(() -> rows(list).getCount() == 2);

		// The add screen's search refuses an empty query as well.
		add.findViewById(R.id.search_comm_button).performClick();
		assertEquals("", toast());
		((EditText) add.findViewById(R.id.search_input_jyh)).setText("李记");
		add.findViewById(R.id.search_comm_button).performClick();
		Activity found = next();
		// A name search opens a result screen with one match.
		assertEquals(1, rows((ListView) found.findViewById(R.id.rv_result)).getCount());
		waitFor(() -> texts(found).contains("店名：李记鞋店"));
	}

	/** CGSF-9: the open applications to the purchaser, with the applicant's promotion. */
	@Test
	public void friendApplications() throws Exception {
		GoodsTest.promote("", "0", "100", "10");
		StringUtils.postJson(ApiUrls.relationApplyAddUrl, new JSONObject().put("userId", "3").put("friendId", "5").put("remark", "你好"));
		sellersTab().findViewById(R.id.sys_jyh_request_jyh).performClick();
		Activity applications = next();
		ListView list = (ListView) applications.findViewById(R.id.apply_lv);
		waitFor(() -> rows(list).getCount() == 1);
		// Each application shows the applicant's promotion along with his shop.
		assertTrue(texts(applications).containsAll(Arrays.asList("店名：张记服装", "首单满100减10")));
		assertFalse(applications.findViewById(R.id.empty_view).isShown());
	}

	/** The merchant's friends as the backend holds them. */
	static int merchantsFriends() throws Exception {
		// Counts merchant 3's relations as the backend holds them.
		return post(ApiUrls.relationListUrl, new JSONObject().put("userId", "3"))
				.getJSONArray("relationList").length();
	}

	/**
	 * CGSF-12, CGSF-13, CGSF-15: a hot-item friend's profile, his promotion goods (a row opens the
	 * item), then the friendship deleted.
	 */
	@Test
	public void profileGoodsAndDeletingAFriend() throws Exception {
		// Relation type "1" marks a hot-item friend, whose profile offers his promotion goods.
		ChatTest.befriend("3", "5", "1");
		GoodsTest.addGoods("促销衬衫", "3", 0);
		Activity sellers = sellersTab();
		ListView list = (ListView) sellers.findViewById(R.id.rv_suggestions);
		waitFor(() -> rows(list).getCount() == 1);
		rows(list).getView(0, null, list).findViewById(R.id.avatar).performClick();
		Activity profile = next();
		assertTrue(texts(profile).containsAll(Arrays.asList("张三", "诚信经营", "四季青市场一楼101", "男装|女装", "张记服装", "13800000003", "删除好友关系")));

		tap(profile.findViewById(R.id.seccondary_button));
		Activity goods = next();
		// The goods screen loads after a delay, so the looper runs 2 s first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ListView goodsList = pulledList(goods, R.id.list);
		assertEquals(1, rows(goodsList).getCount());
		assertTrue(texts(goods).contains("促销衬衫"));
		// A goods row opens the item, carrying the merchant id under "friend".
		assertEquals("3", tapRow(goodsList, 0).getIntent().getStringExtra("friend"));

		// The primary button ends the friendship. The profile closes and the backend keeps no
		// relation for 3.
		tap(profile.findViewById(R.id.primary_button));
		assertEquals("", toast());
		assertTrue(profile.isFinishing());
		assertEquals(0, merchantsFriends());
	}

	/**
	 * CGSF-14, CGSF-15: from a showroom supplier's profile, his promotion goods page by page; once he
	 * has ended the friendship, a friend request with a remark.
	 */
	@Test
	public void supplierGoodsPagesThenAFriendRequest() throws Exception {
		// Eleven goods fill page 1 with ten and leave one for page 2.
		for (int i = 1; i <= 11; i++) {
			GoodsTest.addGoods("促销" + i, "3", 0);
		}
		ListView suppliers = GoodsTest.suppliers(R.id.tab_orders, R.id.x_list_view, "0");
		// The first supplier's avatar opens his profile.
		rows(suppliers).getView(0, null, suppliers).findViewById(R.id.avatar).performClick();
		Activity profile = next();
		tap(profile.findViewById(R.id.seccondary_button));
		Activity goods = next();
		ListView goodsList = pulledList(goods, R.id.thread_list);
		assertEquals(10, rows(goodsList).getCount());
		// Selecting row 9, the last of page 1, triggers the delayed load of page 2. The two pages
		// add up to 11 rows.
		goodsList.setSelection(9);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(11, rows(goodsList).getCount());

		// Ending the friendship on the backend turns the profile's primary button into a friend
		// request.
		StringUtils.postJson(ApiUrls.relationDeleteUrl, new JSONObject().put("userId", "3").put("friendId", "5"));
		tap(profile.findViewById(R.id.primary_button));
		PopupWindow dialog = popup();
		ViewGroup content = (ViewGroup) dialog.getContentView();
		((EditText) content.getChildAt(3)).setText("想进货");
		((ViewGroup) content.getChildAt(4)).getChildAt(0).performClick();
		assertEquals("好友申请已发送!", toast());
		assertFalse(dialog.isShowing());
		// Sending a second request while the first is pending gives the "already exists" toast.
		// The backend keeps one application, from 5 with the remark.
		tap(profile.findViewById(R.id.primary_button));
		((ViewGroup) content.getChildAt(4)).getChildAt(0).performClick();
		assertEquals("好友申请已存在,请等待对方确认!", toast());
		JSONObject apply = MarketBuyerTest.applicationsTo("3").getJSONObject(0);
		assertEquals("5", apply.getString("applyUserId"));
		assertEquals("想进货", apply.getString("applyRemark"));
	}

	/**
	 * CGSF-15: the merchant's goods screen's search and category fragments, as its tabs would add
	 * them (the tabs themselves stop at Color.parseColor("")).
	 */
	@Test
	public void merchantGoodsBySearchAndCategory() throws Exception {
		GoodsTest.addGoods("促销衬衫", "3", 0);
		// The second item's category is 女装, so that the category fragment shows two categories.
		GoodsTest.addGoods("促销长裙", "3", 0, "女装");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// commitNow adds the fragment at once, so its views can be found right away. "101" is the
		// merchant's org.
		host.getFragmentManager().beginTransaction().add(android.R.id.content, new GoodsSearchFragment("101")).commitNow();
		((EditText) host.findViewById(R.id.goods_search_input)).setText("长裙");
		host.findViewById(R.id.goods_search_button).performClick();
		ListView found = (ListView) host.findViewById(R.id.goods_search_list);
		assertEquals(1, rows(found).getCount());
		waitFor(() -> texts(host).contains("促销长裙"));
		((EditText) host.findViewById(R.id.goods_search_input)).setText("外套");
		host.findViewById(R.id.goods_search_button).performClick();
		// A search with no match shows the empty view.
		assertEquals(0, rows(found).getCount());
		assertTrue(host.findViewById(R.id.goods_search_empty).isShown());

		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		other.getFragmentManager().beginTransaction().add(android.R.id.content, new GoodsCategoryFragment("101")).commitNow();
		ListView categories = (ListView) other.findViewById(R.id.goods_category_list);
		assertEquals(2, rows(categories).getCount());
		// The category list begins with 女装. Selecting it lists only the long skirt.
		assertEquals("女装", categories.getAdapter().getItem(0));
		shadowOf(categories).performItemClick(0);
		ListView goods = (ListView) other.findViewById(R.id.goods_category_goods);
		assertEquals(1, rows(goods).getCount());
		waitFor(() -> texts(other).contains("促销长裙"));
		// A category's goods row opens the item with the merchant id under "friend".
		assertEquals("3", tapRow(goods, 0).getIntent().getStringExtra("friend"));
	}

	/** CGSF-16: the group-send picker's select-all checks every row, then clears them. */
	@Test
	public void groupSendPickerSelectsAll() {
		// Built directly. The picker's three rows are all laid out as children, so their
		// checkboxes can be read through getChildAt.
		CGSMessageQun picker = Robolectric.buildActivity(CGSMessageQun.class).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.qun_ListView);
		assertEquals(3, rows(list).getCount());
		assertTrue(texts(picker).contains("经营产品:帽子"));
		assertEquals(3, list.getChildCount());
		// Select-all is a toggle: the first tap checks every row, the second unchecks them all.
		picker.findViewById(R.id.qun_btn_select_all).performClick();
		for (int i = 0; i < list.getChildCount(); i++) {
			assertTrue(((CheckBox) list.getChildAt(i).findViewById(R.id.qun_item_checkbox)).isChecked());
		}
		picker.findViewById(R.id.qun_btn_select_all).performClick();
		for (int i = 0; i < list.getChildCount(); i++) {
			assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.qun_item_checkbox)).isChecked());
		}
	}

	/** CGSF-17: the old profile screen, opened with the keys it reads: a friend's details, his goods, ending the friendship. */
	@Test
	public void oldProfileScreen() throws Exception {
		ChatTest.befriend("3", "5", "0");
		StartTest.login("13800000005", "123456");
		OrderInfo friend = new OrderInfo();
		// The friend's id travels in the OrderInfo's note.
		friend.setNote("3");
		Intent intent = new Intent().putExtra("CGSSellersActivity", "").putExtra("", friend);
		Activity profile = Robolectric.buildActivity(CommonInfo.class, intent).setup().get();
		assertTrue(texts(profile).containsAll(Arrays.asList("四季青市场一楼101", "男装|女装", "13800000003", "张三")));
		tap(profile.findViewById(R.id.secondaryButton));
		Intent goods = started();
		// The goods screen is started with the friend's orgId, 101.
		assertEquals("101", goods.getStringExtra("orgId"));
		// Ending the friendship here also finishes the screen and leaves 3 with no relations.
		tap(profile.findViewById(R.id.primaryButton));
		assertEquals("", toast());
		assertTrue(profile.isFinishing());
		assertEquals(0, merchantsFriends());
	}

	/** CGSF-18: the old add-merchant list, opened as a screen: page 1 of the merchants to add, and its search. */
	@Test
	public void oldAddMerchantList() {
		StartTest.login("13800000005", "123456");
		Activity add = Robolectric.buildActivity(CopyOfCGSJyhAddJYHActivity.class).setup().get();
		// Page 1 lists two merchants. The list sits at child 1 of the pull-down view.
		assertEquals(2, rows(pulledList(add, R.id.refresh_load_more_container)).getCount());
		((EditText) add.findViewById(R.id.sellers_search_input)).setText("张记");
		add.findViewById(R.id.sellers_refresh).performClick();
		// The search query is passed on under "search" to the screen it starts.
		assertEquals("张记", next().getIntent().getStringExtra("search"));
	}
}
