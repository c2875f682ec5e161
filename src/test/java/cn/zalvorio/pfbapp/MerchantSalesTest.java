/*
 * Tests of the merchant's sales tab. Each test first builds an order through backend posts made as
 * the purchasing user: add to cart, then confirm. It may then price, complete or cancel the order
 * with further posts, open the sales tab, and check which of the three pager pages lists the order
 * and what the order screens show. page polls a pager fragment until its list holds the expected
 * number of rows, because the lists fill from asynchronous replies. order(id, key) turns either an
 * order-line id or an order id into the stored order record.
 */
package cn.zalvorio.pfbapp;

import static cn.zalvorio.pfbapp.GoodsTest.tapRow;
import static cn.zalvorio.pfbapp.MerchantGoodsTest.addGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.jyh.sell.JYHOrderActivity;
import cn.zalvorio.pfbapp.jyh.sell.JYHOrderDealActivity;
import cn.zalvorio.pfbapp.jyh.sell.JYHOrderHandleActivity;
import cn.zalvorio.pfbapp.jyh.sell.JYHSellSuccessActivity;
import cn.zalvorio.pfbapp.jyh.sell.JYHSellTabWidget;
import cn.zalvorio.pfbapp.jyh.sell.JyhSellDealGoods;
import cn.zalvorio.pfbapp.jyh.sell.JyhSellHandleGoods;
import cn.zalvorio.pfbapp.jyh.sell.JyhSellSuccessGoods;
import cn.zalvorio.pfbapp.utils.ApiUrls;



import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** JYHS-2..9: the merchant's sales tab, its three order lists, pricing and viewing an order. */
public class MerchantSalesTest extends AppTest {

	/** The purchaser 13800000005 puts 3 of a new goods item of the merchant in his cart and confirms it; returns the order's id. */
	static String order(String title) throws Exception {
		// The goods are added in class "1" through MerchantGoodsTest, so each order uses a newly
		// created item.
		String goodsId = addGoods(title, "1");
		// The quantity of 3 gives the total of 75 seen in later tests, once price() sets 25 per
		// piece.
		post(ApiUrls.orderAddUrl, new JSONObject().put("userId", "5").put("realName", "赵五").put("orgId", "101")
				.put("orgName", "张记服装").put("commodityId", goodsId).put("commodityNo", "N-" + title)
				.put("commodityTitle", title).put("infoNum", "3"));
		JSONArray cart = post(ApiUrls.orderShoppingCartUrl, new JSONObject().put("userId", "5").put("pageNum", "1"))
				.getJSONObject("orderList").getJSONArray("list").getJSONObject(0).getJSONArray("orderlist");
		// The last line of the first cart group is taken as the line just added.
		String lineId = cart.getJSONObject(cart.length() - 1).getString("orderId");
		post(ApiUrls.orderInfoAddUrl, new JSONObject().put("userId", "5").put("realName", "赵五").put("orderList",
				new JSONArray().put(new JSONObject().put("orgId", "101").put("orderId", lineId).put("orgName", "张记服装"))));
		// The confirm reply isn't read; the order id is found again through the line id.
		return order(lineId, "orderId").getString("ordinfoId");
	}

	/** The order or order line whose key holds the id, as the backend holds it. */
	static JSONObject order(String id, String key) throws Exception {
		// Only with key "orderId" does this lookup supply the ordinfoId; for any other key the id
		// passed in is used directly.
		JSONObject line = post(ApiUrls.subOrderSelectUrl, new JSONObject().put("orderId", key.equals("orderId") ? id : ""));
		String ordinfoId = key.equals("orderId") ? line.getJSONObject("order").getString("ordinfoId") : id;
		return post(ApiUrls.orderInfoUrl, new JSONObject().put("", ordinfoId)).getJSONObject("buOrderinfo");
	}

	/** Logs in as the merchant and opens the orders tab. */
	static JYHSellTabWidget salesTab() {
		// Tab index 3 of the merchant's home is the sales widget; the cast fails if another screen
		// sits there.
		return (JYHSellTabWidget) homeTab("13800000003", 3);
	}

	/** The order list of a page of the sales tab, once its first reply has arrived. */
	static ListView page(FragmentActivity tab, int position, int rows) {
		// A one-element array lets the polling lambda hand the list out.
		ListView[] list = new ListView[1];
		waitFor(() -> {
			// This is the tag FragmentPagerAdapter gives each page, built from the pager's id and
			// the position.
			Fragment page = tab.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
			// Page 2 lays out its list under another id than pages 0 and 1.
			list[0] = page == null ? null : (ListView) page.getView().findViewById(position == 2 ? R.id.list_view : R.id.listView);
			// Polling goes on until the fragment, its adapter and the expected row count are all
			// present, so passing 0 waits for an empty loaded list.
			return list[0] != null && list[0].getAdapter() != null && rows(list[0]).getCount() == rows;
		});
		return list[0];
	}

	@Test
	public void jyhs2OrdersToHandleOpenThePricingScreen() throws Exception {
		JYHSellTabWidget tab = salesTab();
		// The tab is checked empty first, then opened again after the order exists, because it
		// loads its list only when created.
		page(tab, 0, 0);
		assertTrue(texts(tab).contains("暂无需要处理的订单"));
		String id = order("风衣");
		tab = salesTab();
		ListView list = page(tab, 0, 1);
		View row = rows(list).getView(0, null, list);
		assertTrue(texts(row).containsAll(Arrays.asList("采购商:赵五", "订单号:" + id)));
		Activity handle = tapRow(list, 0);
		assertTrue(handle instanceof JyhSellHandleGoods);
		assertTrue(texts(handle).containsAll(Arrays.asList(id, "赵五", "风衣", "数量3件")));
		price(id, lineOf(id)); // priced meanwhile, so the backend refuses this screen's pricing
		handle.findViewById(R.id.sell_deal_submit_button).performClick();
		OrderTest.confirmDialog(null);
		// The backend refuses the second pricing, so the screen stays open.
		assertFalse(handle.isFinishing());
	}

	@Test
	public void jyhs5PriceAnOrder() throws Exception {
		String id = order("风衣");
		Activity handle = tapRow(page(salesTab(), 0, 1), 0);
		ListView lines = (ListView) handle.findViewById(R.id.handle_goods_list);
		View line = lines.getAdapter().getView(0, null, lines);
		EditText price = (EditText) line.findViewById(R.id.price_view);
		price.setText("");
		// Typing 2, period, 5 leaves 25 in the field, and with 3 pieces the line shows 75.
		for (int key : new int[] { KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5 }) { // a whole-number price field
			price.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		}
		assertTrue(texts(line).contains("75"));
		handle.findViewById(R.id.sell_deal_submit_button).performClick();
		OrderTest.confirmDialog(null);
		assertTrue(handle.isFinishing());
		JSONObject priced = order(id, "ordinfoId");
		// After pricing, the status is "1" and the amount owed is 75.
		assertEquals("1", priced.getString("ordStatus"));
		assertEquals("75", priced.getString("userAccount"));
	}

	/** Prices the order as the backend takes it from the pricing screen. */
	static void price(String ordinfoId, String orderLineId) throws Exception {
		// 25 per piece times 3 pieces makes the 75 that the deal and finished tests expect.
		post(ApiUrls.boothOrderInputUrl, new JSONObject().put("", ordinfoId).put("orderList", new JSONArray()
				.put(new JSONObject().put("orderId", orderLineId).put("infoPrice", "25").put("infoAccount", "3"))));
	}

	static String lineOf(String ordinfoId) throws Exception {
		// Orders here hold a single line, so the first entry of orderList is that line.
		return post(ApiUrls.orderInfoUrl, new JSONObject().put("", ordinfoId)).getJSONArray("orderList").getJSONObject(0)
				.getString("orderId");
	}

	@Test
	public void jyhs3OrdersInDealAndJyhs8ViewOne() throws Exception {
		String id = order("风衣");
		price(id, lineOf(id));
		JYHSellTabWidget tab = salesTab();
		// Page 0 is awaited as empty before page 1 is read: a priced order leaves the list to
		// handle and moves to the deal page.
		page(tab, 0, 0);
		ListView list = page(tab, 1, 1);
		assertTrue(texts(rows(list).getView(0, null, list)).contains("应付总价:75元"));
		Activity deal = tapRow(list, 0);
		assertTrue(deal instanceof JyhSellDealGoods);
		assertTrue(texts(deal).containsAll(Arrays.asList(id, "赵五", "75", "商品名称:风衣", "数量:3件", "单价:25元", "总计:75元")));
	}

	@Test
	public void jyhs4FinishedOrdersWithTheirStates() throws Exception {
		String paid = order("风衣");
		price(paid, lineOf(paid));
		// Completing with payCount 75 pays the whole priced total.
		post(ApiUrls.orderCompleteUrl, new JSONObject().put("userId", "5").put("", paid).put("payCount", "75")
				.put("virtualCount", "0").put("bonusCount", "0"));
		String cancelled = order("夹克");
		post(ApiUrls.orderCancelUrl, new JSONObject().put("", cancelled));
		JYHSellTabWidget tab = salesTab();
		// Switching pages stops at Color.parseColor("") (README); the page is shown as the pager shows it.
		ViewPager pager = (ViewPager) tab.findViewById(R.id.pager);
		pager.setOnPageChangeListener(null);
		// The finished page lists the newer, cancelled order first and the paid one second.
		pager.setCurrentItem(2);
		ListView list = page(tab, 2, 2);
		assertTrue(texts(rows(list).getView(0, null, list)).containsAll(Arrays.asList("订单号:" + cancelled, "订单撤销")));
		assertTrue(texts(rows(list).getView(1, null, list)).containsAll(Arrays.asList("订单号:" + paid, "采购商完成付款", "应付总价:75元")));
		Activity finished = tapRow(list, 0);
		assertTrue(finished instanceof JyhSellSuccessGoods);
		assertTrue(texts(finished).containsAll(Arrays.asList(cancelled, "赵五", "商品名称:夹克")));
	}

	@Test
	public void jyhs6CallAndJyhs7ChatWithTheBuyer() throws Exception {
		String id = order("风衣");
		// The handle and deal screens are opened while the order is in each state and kept open as
		// it moves on, so all three order screens exist at once.
		Activity handle = tapRow(page(salesTab(), 0, 1), 0);
		price(id, lineOf(id));
		Activity deal = tapRow(page(salesTab(), 1, 1), 0);
		post(ApiUrls.orderCancelUrl, new JSONObject().put("", id));
		JYHSellTabWidget tab = salesTab();
		((ViewPager) tab.findViewById(R.id.pager)).setOnPageChangeListener(null);
		((ViewPager) tab.findViewById(R.id.pager)).setCurrentItem(2);
		Activity finished = tapRow(page(tab, 2, 1), 0);
		for (Activity screen : new Activity[] { handle, deal, finished }) {
			screen.findViewById(R.id.oder_call_layout).performClick();
			Intent dial = started();
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			// Both the dial number and the chat's userId must name the buyer who placed the order.
			assertTrue(dial.getDataString().endsWith("13800000005"));
			screen.findViewById(R.id.oder_chat_layout).performClick();
			Intent chat = started();
			assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
			assertEquals("5", chat.getStringExtra("userId"));
		}
	}

	@Test
	public void jyhs9OpenAnOrderLine() throws Exception {
		String id = order("风衣");
		price(id, lineOf(id));
		Activity deal = tapRow(page(salesTab(), 1, 1), 0);
		ListView lines = (ListView) deal.findViewById(R.id.goods_list);
		// The line click starts a detail screen that gets the line's id as orderId.
		lines.performItemClick(null, 0, 0);
		Intent detail = started();
		assertEquals(cn.zalvorio.pfbapp.cgs.order.CGSOrderSubmitFragmentDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(lineOf(id), detail.getStringExtra("orderId"));
	}

	@Test
	public void jyhs10OldOrderScreens() throws Exception {
		order("风衣");
		home("13800000003");
		// Nothing starts JYHOrderActivity: the job starts from it, opened as its code expects.
		Activity orders = Robolectric.buildActivity(JYHOrderActivity.class).setup().get();
		assertTrue(texts(orders).containsAll(Arrays.asList("待处理", "进行中", "已完成")));
		orders.findViewById(R.id.sell_order_handle_btn).performClick();
		Activity handle = next();
		assertTrue(handle instanceof JYHOrderHandleActivity);
		// The old list loads asynchronously, so settle runs before the pulled list is read.
		settle();
		ListView list = pulledList(handle, R.id.widget154);
		assertTrue(tapRow(list, 0) instanceof JyhSellHandleGoods);
		orders.findViewById(R.id.sell_order_deal_btn).performClick();
		assertTrue(next() instanceof JYHOrderDealActivity);
		orders.findViewById(R.id.sell_order_success_btn).performClick();
		assertTrue(next() instanceof JYHSellSuccessActivity);
	}
}
