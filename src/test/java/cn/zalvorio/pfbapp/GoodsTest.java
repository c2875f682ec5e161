/*
 * Drives the purchaser's goods screens under Robolectric against the server that the helpers post
 * to. Each test first seeds data through addGoods and, where needed, a friendship, a friend
 * request or a promotion. It then opens the goods tab or builds a screen directly, and taps
 * through lists, popups and detail screens. Results are read back through AppTest's next, rows,
 * pulledList, popup, toast and waitFor, and sometimes from the server itself. The static helpers
 * addGoods, goodsTab, tapRow, pageOn, promote and suppliers can be called from other tests in the
 * package. Row counts assume that only the goods a test seeds are listed.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.cgs.goods.CGSGoodsDetailActivity;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.logoview.LogoActivity;
import cn.zalvorio.pfbapp.cgs.goods.CgsDingDanSuccess;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsBaokuanActivity;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsTradeSuccess;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsZhanTingGoods;
import cn.zalvorio.pfbapp.cgs.goods.CommodityListFragment;
import cn.zalvorio.pfbapp.cgs.goods.CopyOfCGSGoodsDetailActivity;
import cn.zalvorio.pfbapp.cgs.goods.CopyOfCgsGoodsZhanTingAcitivity;
import cn.zalvorio.pfbapp.cgs.goods.PeerGoodsListFragment;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsCuxiaoGoods;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsZhanTingAcitivity;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** CGSG: the purchaser's goods tab, goods lists, a goods item, its pictures, ordering it. */
public class GoodsTest extends AppTest {

	/** The merchant 13800000003 (userId 3, booth 101) adds a goods item as his add screen sends it. */
	static String addGoods(String title, String commClass, int pictures) throws Exception {
		// Passes a fixed category type to the four-argument form, so every item seeded this way
		// shares one type; in showroomGoodsByAreaAndCategory, picking a different type therefore
		// shows no rows.
		return addGoods(title, commClass, pictures, "男装");
	}

	/**
	 * Builds the add request with the merchant's fixed user and booth ids, price 25, stock 100 and
	 * one area, and returns the id the server assigns; a title T gives product number NO-T and a
	 * remark of T followed by the description suffix.
	 */
	static String addGoods(String title, String commClass, int pictures, String type) throws Exception {
		JSONArray images = new JSONArray();
		// A pictures value of 0 sends an empty array, and 2 sends two identical entries, which the
		// detail screen's grid later counts as two.
		for (int i = 0; i < pictures; i++) {
			images.put(new JSONObject().put("imgData", "AAAA").put("attachFormat", "JPEG"));
		}
		JSONObject json = new JSONObject().put("userId", "3").put("orgId", "101").put("title", title)
				.put("price", "25").put("commNum", "100").put("commNo", "NO-" + title).put("remark", title + "说明")
				.put("commClass", commClass).put("type", type).put("areaCode", "杭州市").put("", images);
		// getString throws when the reply has no commodityId, so a failed add stops the test at
		// the seeding step rather than at a later assertion.
		return post(ApiUrls.commodityAddUrl, json).getString("commodityId");
	}

	/** Logs the purchaser in and opens the goods tab. */
	static Activity goodsTab() {
		// Tab index 2 of the purchaser's home is the goods screen, as purchaserHome in HomeTest
		// checks.
		return homeTab("13800000005", 2);
	}

	/** CGSG-1 */
	@Test
	public void goodsTabOpensTheThreeLists() {
		Activity tab = goodsTab();
		// next() is read right after each click, so each assertion checks the screen that this
		// click started.
		tab.findViewById(R.id.tab_home).performClick();
		assertTrue(next() instanceof CgsGoodsBaokuanActivity);
		tab.findViewById(R.id.tab_orders).performClick();
		assertTrue(next() instanceof CgsGoodsZhanTingAcitivity);
		tab.findViewById(R.id.tab_mine).performClick();
		assertTrue(next() instanceof CgsGoodsCuxiaoGoods);
	}

	/** Taps a row of the list as a user would, and returns the screen it opens. */
	static Activity tapRow(ListView list, int position) {
		// The row is built by the adapter and clicked as a view, so the row's own click listener
		// runs rather than the list's item-click path.
		rows(list).getView(position, null, list).performClick();
		return next();
	}

	/** CGSG-5, CGSG-6, CGSG-7 */
	@Test
	public void promotionsByAreaThenAnItemAndItsPictures() throws Exception {
		// A class-3 item and a class-1 item are seeded, so the single row in the promotion list
		// shows that the list filters by class.
		String id = addGoods("促销衬衫", "3", 2);
		addGoods("展厅外套", "1", 0);
		goodsTab().findViewById(R.id.tab_mine).performClick();
		Activity list = next();
		ListView goods = pulledList(list, R.id.refresh_root);
		assertEquals(1, rows(goods).getCount());

		list.findViewById(R.id.cuxiao_selector).performClick();
		PopupWindow popup = popup();
		ListView areas = (ListView) popup.getContentView().findViewById(R.id.lvList);
		// The area list fills after the popup opens; waitFor polls until all four entries are
		// there before one is clicked.
		waitFor(() -> areas.getAdapter().getCount() == 4);
		// Entry 1 is a city other than the one the goods were added in, so the list empties; entry
		// 0 brings the row back.
		shadowOf(areas).performItemClick(1);
		assertEquals("金华市", ((TextView) list.findViewById(R.id.cuxiao_selector)).getText().toString());
		assertEquals(0, rows(goods).getCount());
		list.findViewById(R.id.cuxiao_selector).performClick();
		// The list view found at the first opening is used again, so the popup is expected to keep
		// the same content view each time it shows.
		shadowOf(areas).performItemClick(0);
		assertEquals(1, rows(goods).getCount());

		Activity detail = tapRow(goods, 0);
		assertTrue(detail instanceof CGSGoodsDetailActivity);
		// Title, remark, product number, stock and price appear as addGoods sent them.
		assertTrue(texts(detail).containsAll(Arrays.asList("促销衬衫", "促销衬衫说明", "NO-促销衬衫", "100", "25")));
		GridView pictures = (GridView) detail.findViewById(R.id.image_grid);
		assertEquals(2, pictures.getAdapter().getCount());
		// Tapping the second of the two pictures opens the viewer on page index 1 of 2.
		pictures.getAdapter().getView(1, null, pictures).performClick();
		Activity viewer = next();
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// Tapping a page closes the viewer.
		pager.getChildAt(0).performClick();
		assertTrue(viewer.isFinishing());
	}

	/** Scrolls the pulled list to its end, waits for the next page and checks the rows it then has. */
	static void pageOn(Activity screen, int id, ListView list, int rows) {
		((PullDownRefreshView) screen.findViewById(id)).onScroll(list, 0, list.getCount(), list.getCount());
		// The onScroll call before this passes first visible item 0 and a visible count equal to
		// the total, so the list counts as scrolled to its end and asks for the next page; three
		// seconds of looper time let that load and the list update run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(rows, rows(list).getCount());
	}

	/** The merchant puts a promotion ("0" first order, "1" amount off) in force, as his screens send it. */
	static void promote(String title, String actType, String amount, String discount) throws Exception {
		// The promotion is created through JyhWealthTest, the first promotion listed is taken as
		// the new one, and its actId is then bound to the merchant's booth.
		JyhWealthTest.promotion(title, actType, amount, discount);
		String act = JyhWealthTest.promotions().getJSONObject(0).getString("actId");
		StringUtils.postJson(ApiUrls.userActivityInfoAddUrl, new JSONObject().put("userId", "3").put("orgId", "101").put("actId", act));
	}

	/**
	 * With a hot item and a showroom item of the merchant, a friend of the given relation type with a
	 * promotion,
	 * opens the goods tab's button and shows the supplier list (of the given id) once it has him.
	 */
	static ListView suppliers(int button, int listId, String relType) throws Exception {
		// One hot item (class 2) and one showroom item (class 1) are seeded, so the hot-item and
		// showroom supplier screens each show a different single item.
		addGoods("爆款毛衣", "2", 1);
		addGoods("展厅外套", "1", 0);
		// The relation type decides which supplier list holds the merchant: the hot-item test
		// passes 1 and the showroom test passes 0.
		ChatTest.befriend("3", "5", relType);
		// A first-order promotion of amount 100 and discount 10; the supplier row shows the label
		// with both numbers joined, giving 首单10010.
		promote("", "0", "100", "10");
		goodsTab().findViewById(button).performClick();
		ListView list = (ListView) next().findViewById(listId);
		// The supplier list fills after the screen opens, so the test waits for the row instead of
		// asserting at once.
		waitFor(() -> rows(list).getCount() == 1);
		return list;
	}

	/** CGSG-2, CGSG-4 */
	@Test
	public void hotItemSupplierAndHisGoods() throws Exception {
		ListView list = suppliers(R.id.tab_home, R.id.list, "1");
		// The list's context is its hosting screen, so these texts include the row's shop name and
		// promotion.
		assertTrue(texts((Activity) list.getContext()).containsAll(Arrays.asList("店名：张记服装", "首单10010")));
		// The avatar opens the supplier's info screen, which is a different path from tapping the
		// row itself.
		rows(list).getView(0, null, list).findViewById(R.id.avatar).performClick();
		assertEquals(CGSCommonInfo.class, next().getClass());

		Activity goods = tapRow(list, 0);
		ListView goodsList = pulledList(goods, R.id.vw_pulldown_refresh);
		assertEquals(1, rows(goodsList).getCount());
		assertTrue(texts(goods).contains("爆款毛衣"));
		Activity detail = tapRow(goodsList, 0);
		// The detail screen gets the merchant's user id as its friend extra.
		assertEquals("3", detail.getIntent().getStringExtra("friend"));
	}

	/** CGSG-3 */
	@Test
	public void showroomSuppliersOpenTheirShowroomGoods() throws Exception {
		ListView list = suppliers(R.id.tab_orders, R.id.x_list_view, "0");
		assertTrue(texts((Activity) list.getContext()).containsAll(Arrays.asList("店名：张记服装", "首单10010")));
		Activity goods = tapRow(list, 0);
		assertTrue(texts(goods).contains("展厅外套"));
		// Only the showroom item is listed, not the hot item seeded next to it.
		assertFalse(texts(goods).contains("爆款毛衣"));
	}

	/** CGSG-9: friends chat about the item; others are asked to befriend the merchant first. */
	@Test
	public void chatAboutAnItemNeedsAFriend() throws Exception {
		// No friendship is set up, so the first tap on chat shows the befriend-first popup.
		String id = addGoods("促销衬衫", "3", 0);
		goodsTab().findViewById(R.id.tab_mine).performClick();
		ListView goods = pulledList(next(), R.id.refresh_root);
		Activity detail = tapRow(goods, 0);
		tap(detail.findViewById(R.id.chat_button));
		PopupWindow ask = popup();
		assertTrue(ask.isShowing());
		// Child 2 of the popup holds the message; the first button inside child 4 sends the friend
		// request.
		assertEquals("好友之间才能聊天，请先添加好友！", ((TextView) ((ViewGroup) ask.getContentView()).getChildAt(2)).getText().toString());
		((ViewGroup) ((ViewGroup) ask.getContentView()).getChildAt(4)).getChildAt(0).performClick();
		assertEquals("好友申请已发送!", toast());
		// A second request while the first is pending gets a please-wait toast; the popup instance
		// from the first tap is used again.
		tap(detail.findViewById(R.id.chat_button));
		((ViewGroup) ((ViewGroup) ask.getContentView()).getChildAt(4)).getChildAt(0).performClick();
		assertEquals("好友申请已经发送，请耐心等待!", toast());
		// The request is read from the merchant's side to get its applyId, and its applicant is
		// the purchaser's id 5.
		JSONObject apply = MarketBuyerTest.applicationsTo("3").getJSONObject(0);
		assertEquals("5", apply.getString("applyUserId"));

		// Approves the request on the server, so the new detail screen opened next lets the
		// purchaser chat.
		StringUtils.postJson(ApiUrls.relationApplyUrl, new JSONObject().put("applyId", apply.getString("applyId")).put("", "0"));
		detail = tapRow(goods, 0);
		tap(detail.findViewById(R.id.chat_button));
		Activity chat = next();
		assertEquals(ChatActivity.class, chat.getClass());
		assertEquals("3", chat.getIntent().getStringExtra("userId"));
		// Chat opens with the merchant and carries this item's id.
		assertEquals(id, chat.getIntent().getStringExtra("commodityId"));
	}

	/** CGSG-8: the order entry checks its fields, then puts the line in the purchaser's cart. */
	@Test
	public void orderAnItemIntoTheCart() throws Exception {
		String id = addGoods("促销衬衫", "3", 1);
		goodsTab().findViewById(R.id.tab_mine).performClick();
		Activity detail = tapRow(pulledList(next(), R.id.refresh_root), 0);
		// Ordering finishes the detail screen and opens the order entry screen.
		tap(detail.findViewById(R.id.order_button));
		assertTrue(detail.isFinishing());
		Activity entry = next();
		assertTrue(texts(entry).containsAll(Arrays.asList("促销衬衫", "NO-促销衬衫")));
		entry.findViewById(R.id.submitdd).performClick();
		// Submit checks the description before the quantity.
		assertEquals("订单描述不能为空....", toast());
		((EditText) entry.findViewById(R.id.goods_chcp)).setText("要红色");
		entry.findViewById(R.id.submitdd).performClick();
		assertEquals("数量不能为空....", toast());
		// Minus on the empty quantity gives -1, which submit must refuse; three taps on plus then
		// give -1 + 3 = 2.
		entry.findViewById(R.id.quantity_minus).performClick();
		entry.findViewById(R.id.submitdd).performClick();
		assertFalse("a quantity of -1 is refused, not shown as added", entry.isFinishing());
		for (int tap : new int[] { R.id.quantity_plus, R.id.quantity_plus, R.id.quantity_plus }) {
			entry.findViewById(tap).performClick();
		}
		assertEquals("2", ((EditText) entry.findViewById(R.id.goods_cnt_quantity)).getText().toString());
		entry.findViewById(R.id.submitdd).performClick();
		assertEquals("加入购物车成功.....", toast());
		assertTrue(entry.isFinishing());

		// Reads page 1 of the purchaser's cart: the first booth group should be booth 101, and its
		// first line this item with count 2 and the description as orderTitle.
		JSONObject cart = post(ApiUrls.orderShoppingCartUrl,
				new JSONObject().put("userId", "5").put("pageNum", "1")).getJSONObject("orderList").getJSONArray("list").getJSONObject(0);
		assertEquals("101", cart.getString("orgId"));
		JSONObject line = cart.getJSONArray("orderlist").getJSONObject(0);
		assertEquals(id, line.getString("commodityId"));
		assertEquals("2", line.getString("infoNum"));
		assertEquals("要红色", line.getString("orderTitle"));
	}

	/** CGSG-10: showroom goods of all booths, by area and by category (categories cached at the start). */
	@Test
	public void showroomGoodsByAreaAndCategory() throws Exception {
		addGoods("展厅外套", "1", 0);
		addGoods("爆款毛衣", "2", 0);
		// Running the logo screen first stores the categories that the showroom screen's category
		// tab reads.
		Robolectric.buildActivity(LogoActivity.class).setup();
		Activity showroom = Robolectric.buildActivity(CgsGoodsZhanTingGoods.class).setup().get();
		// Of the two seeded items, only the class-1 showroom item is listed.
		ListView goods = pulledList(showroom, R.id.refreshView);
		assertEquals(1, rows(goods).getCount());
		assertTrue(texts(showroom).contains("展厅外套"));

		ViewGroup tabs = (ViewGroup) showroom.findViewById(R.id.expandtab_view);
		tabs.getChildAt(0).performClick();
		// The area tab's popup content is the list itself; it is filled asynchronously, so waitFor
		// checks for four entries.
		ListView areas = (ListView) popup().getContentView();
		waitFor(() -> areas.getAdapter().getCount() == 4);
		shadowOf(areas).performItemClick(1);
		assertEquals("金华市", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals(0, rows(goods).getCount());
		tabs.getChildAt(0).performClick();
		shadowOf(areas).performItemClick(0);
		assertEquals(1, rows(goods).getCount());

		tabs.getChildAt(1).performClick();
		// The category popup holds two lists: the first picks a group and the second a type within
		// it; type 1 of group 0 is not the type addGoods uses, so no rows match.
		ViewGroup types = (ViewGroup) popup().getContentView();
		shadowOf((ListView) types.getChildAt(0)).performItemClick(0);
		shadowOf((ListView) types.getChildAt(1)).performItemClick(1);
		assertEquals("女装", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals(0, rows(goods).getCount());

		// paged to its end, the list starts again at the first page of a newly picked filter, and pages on
		for (int i = 0; i < 10; i++) {
			// Ten more showroom items make eleven of the seeded type, so with ten rows to a page
			// the first page shows 10 and one more page adds the last.
			addGoods("展厅外套" + i, "1", 0);
		}
		tabs.getChildAt(1).performClick();
		shadowOf((ListView) types.getChildAt(0)).performItemClick(0);
		shadowOf((ListView) types.getChildAt(1)).performItemClick(0);
		assertEquals(10, rows(goods).getCount());
		pageOn(showroom, R.id.refreshView, goods, 11);
		// A second scroll at the end finds no more pages and the count stays at 11.
		pageOn(showroom, R.id.refreshView, goods, 11);
		tabs.getChildAt(0).performClick();
		// Picking a filter again starts over at the first page of 10 rows, and paging on still
		// reaches 11.
		shadowOf(areas).performItemClick(0);
		assertEquals(10, rows(goods).getCount());
		pageOn(showroom, R.id.refreshView, goods, 11);
		// picked again after paging once, the list pages on as well
		tabs.getChildAt(0).performClick();
		shadowOf(areas).performItemClick(0);
		pageOn(showroom, R.id.refreshView, goods, 11);
	}

	/** CGSG-11: the booth's showroom and hot-item goods in their fragments; a row opens the item. */
	@Test
	public void boothGoodsByClassInFragments() throws Exception {
		addGoods("展厅外套", "1", 0);
		addGoods("爆款毛衣", "2", 0);
		// For booth 101, the peer fragment lists showroom goods and the commodity fragment lists
		// hot items; each is placed in its own bare host activity.
		for (Fragment fragment : new Fragment[] { new PeerGoodsListFragment("101"), new CommodityListFragment("101") }) {
			Activity host = Robolectric.buildActivity(Activity.class).setup().get();
			host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
			// commitNow attaches the fragment at once, and two seconds of looper time let its list
			// request finish.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			ListView goods = pulledList(host, fragment instanceof PeerGoodsListFragment ? R.id.list : R.id.body);
			assertEquals(1, rows(goods).getCount());
			assertTrue(texts(host).contains(fragment instanceof PeerGoodsListFragment ? "展厅外套" : "爆款毛衣"));
			// Tapping a row in either fragment opens the item with the merchant's id as its friend
			// extra.
			assertEquals("3", tapRow(goods, 0).getIntent().getStringExtra("friend"));
		}
	}

	/** CGSG-12 */
	@Test
	public void orderDonePagesShowTheirLayouts() {
		// Neither screen needs data; the test only checks that each screen's title layout is
		// shown.
		assertTrue(Robolectric.buildActivity(CgsDingDanSuccess.class).setup().get().findViewById(R.id.title_text_layout).isShown());
		assertTrue(Robolectric.buildActivity(CgsGoodsTradeSuccess.class).setup().get().findViewById(R.id.tradeSuccessTitleLayout).isShown());
	}

	/** CGSG-13: the old showroom and detail screens, opened as screens: a friend's showroom goods, the item, its chat and order. */
	@Test
	public void oldShowroomAndDetailScreens() throws Exception {
		String id = addGoods("展厅外套", "1", 0);
		// A relation of type 0 puts the merchant into the purchaser's showroom supplier list.
		ChatTest.befriend("3", "5", "0");
		StartTest.login("13800000005", "123456");
		Activity suppliers = Robolectric.buildActivity(CopyOfCgsGoodsZhanTingAcitivity.class).setup().get();
		ListView list = pulledList(suppliers, R.id.refreshView);
		assertEquals(1, rows(list).getCount());
		assertTrue(texts(tapRow(list, 0)).contains("展厅外套"));

		// The detail screen is built from an intent that holds the item id and the friend id.
		Intent intent = new Intent().putExtra("CommodityId", id).putExtra("friend", "3");
		Activity detail = Robolectric.buildActivity(CopyOfCGSGoodsDetailActivity.class, intent).setup().get();
		assertTrue(texts(detail).containsAll(Arrays.asList("展厅外套", "NO-展厅外套", "25")));
		// The chat button passes the merchant as userId, and the order button passes the item id.
		detail.findViewById(R.id.cgs_goods_detail_liao).performClick();
		assertEquals("3", next().getIntent().getStringExtra("userId"));
		detail.findViewById(R.id.cgs_goods_detail_ding).performClick();
		assertEquals(id, next().getIntent().getStringExtra(""));
	}
}
