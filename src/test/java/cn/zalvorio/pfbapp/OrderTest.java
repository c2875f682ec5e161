package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsSubmitDingdActivity;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderHandleFragmentDetailNew;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderPayDetail;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderPayMethod;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderSuccessFragmentDetail;
import cn.zalvorio.pfbapp.cgs.order.CGSOrderSubmitFragmentDetail;
import cn.zalvorio.pfbapp.cgs.order.CgsOrderActivity;
import cn.zalvorio.pfbapp.cgs.order.OrderMenuFragment;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.xlistview.XListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** CGSO: the purchaser's cart, orders, order details and payment. */
public class OrderTest extends AppTest {

	/** The merchant 13800000003 (booth 101) adds a goods item, posted as his add-goods screen posts it. */
	static String addGoods(String title, String price) throws Exception {
		JSONObject goods = new JSONObject().put("userId", "3").put("orgId", "101").put("title", title)
				.put("price", price).put("commNum", "50").put("commClass", "1").put("commNo", "NO-" + title)
				.put("remark", title).put("type", "服装").put("areaCode", "杭州市");
		return post(ApiUrls.commodityAddUrl, goods).getString("commodityId");
	}

	/** The purchaser's home, once logged in. */
	private TabActivity home;

	/** Logs in as the purchaser and orders each goods item (CGSG-8), two of each; returns the home. */
	TabActivity purchaserWithCart(String... goodsIds) {
		StartTest.login("13800000005", "123456");
		home = (TabActivity) next();
		for (String id : goodsIds) {
			Activity screen = Robolectric.buildActivity(CgsGoodsSubmitDingdActivity.class,
					new Intent().putExtra("", id)).setup().get();
			((EditText) screen.findViewById(R.id.goods_cnt_quantity)).setText("2");
			((EditText) screen.findViewById(R.id.goods_chcp)).setText("尽快发货");
			screen.findViewById(R.id.submitdd).performClick();
			assertEquals("加入购物车成功.....", toast());
		}
		return home;
	}

	/** Opens the home's orders tab, whose first page is the cart. */
	static CgsOrderActivity ordersTab(TabActivity home) {
		home.getTabHost().setCurrentTab(0);
		home.getTabHost().setCurrentTab(3);
		settle();
		return (CgsOrderActivity) home.getLocalActivityManager().getCurrentActivity();
	}

	/** The shown row of a list whose texts include the text, once the list's reply has come. */
	static View row(ViewGroup list, String text) {
		View[] found = new View[1];
		waitFor(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				List<String> texts = new ArrayList<String>();
				collectTexts(list.getChildAt(i), texts);
				if (texts.contains(text)) {
					found[0] = list.getChildAt(i);
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	static void collectTexts(View view, List<String> out) {
		if (view instanceof android.widget.TextView) {
			out.add(((android.widget.TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The purchaser's orders in the given states, as the backend stand-in holds them. */
	static JSONArray orders(String states) throws Exception {
		return post(ApiUrls.orderListUrl, new JSONObject().put("userId", "5").put("orgId", "")
				.put("orderStatus", states).put("pageNum", "1")).getJSONObject("orderList").getJSONArray("list");
	}

	/** The purchaser's cart lines' titles, as the backend stand-in holds them. */
	static List<String> cart() throws Exception {
		JSONArray stores = post(ApiUrls.orderShoppingCartUrl, new JSONObject().put("userId", "5").put("pageNum", "1"))
				.getJSONObject("orderList").getJSONArray("list");
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < stores.length(); i++) {
			JSONArray lines = stores.getJSONObject(i).getJSONArray("orderlist");
			for (int j = 0; j < lines.length(); j++) {
				titles.add(lines.getJSONObject(j).getString("commodityTitle"));
			}
		}
		return titles;
	}

	/** Checks the store 张记服装 in the cart and confirms its lines (CGSO-3, CGSO-4). */
	static void confirmStore(CgsOrderActivity orders) {
		ViewGroup list = (ViewGroup) orders.findViewById(R.id.list);
		row(list, "张记服装").performClick();
		orders.findViewById(R.id.btn_submit_cart).performClick();
		settle();
	}

	/** A cart with the shirt, confirmed; the order shown from the in-progress page (CGSO-8). */
	CGSOrderHandleFragmentDetailNew openOrderInProgress() throws Exception {
		purchaserWithCart(addGoods("衬衫", "30"));
		confirmStore(ordersTab(home));
		CgsOrderActivity orders = ordersTab(home);
		row((ViewGroup) orders.findViewById(R.id.order_handle_list), "经营户:张记服装").performClick();
		return (CGSOrderHandleFragmentDetailNew) next();
	}

	/** CGSO-2, CGSO-3: the cart groups lines by store; a store's box checks all its lines. */
	@Test
	public void cartGroupsLinesByStore() throws Exception {
		purchaserWithCart(addGoods("衬衫", "30"), addGoods("裤子", "50"));
		CgsOrderActivity orders = ordersTab(home);
		assertTrue(texts(orders).containsAll(java.util.Arrays.asList("张记服装", "衬衫  数量:2", "裤子  数量:2")));
		ViewGroup list = (ViewGroup) orders.findViewById(R.id.list);
		row(list, "张记服装").performClick();
		settle();
		assertTrue(((android.widget.CheckBox) row(list, "裤子  数量:2").findViewById(R.id.order_child_check)).isChecked());
	}

	/** CGSO-4: confirming checked lines makes an order to handle and empties the cart. */
	@Test
	public void confirmingCheckedLinesMakesAnOrder() throws Exception {
		purchaserWithCart(addGoods("衬衫", "30"));
		CgsOrderActivity orders = ordersTab(home);
		confirmStore(orders);
		assertEquals("订单提交成功", toast());
		assertTrue(texts(orders).contains("购物车暂无订单"));
		assertEquals(0, cart().size());
		JSONObject order = orders("0").getJSONObject(0);
		assertEquals("张记服装", order.getString("orgName"));
		assertEquals("60", order.getString("sysAccount"));
	}

	/** CGSO-5: removing a checked line leaves the others in the cart. */
	@Test
	public void removingACheckedLine() throws Exception {
		purchaserWithCart(addGoods("衬衫", "30"), addGoods("裤子", "50"));
		CgsOrderActivity orders = ordersTab(home);
		ViewGroup list = (ViewGroup) orders.findViewById(R.id.list);
		row(list, "衬衫  数量:2").findViewById(R.id.order_child_check).performClick();
		orders.findViewById(R.id.btn_reorder).performClick();
		settle();
		assertEquals(java.util.Arrays.asList("裤子"), cart());
		assertFalse(texts(orders).contains("衬衫  数量:2"));
		assertTrue(texts(orders).contains("裤子  数量:2"));
	}

	/** CGSO-4, CGSO-5: with nothing checked, neither confirming nor removing sends anything. */
	@Test
	public void emptyCartAsksToPickLines() throws Exception {
		CgsOrderActivity orders = ordersTab(purchaserWithCart(addGoods("衬衫", "30")));
		orders.findViewById(R.id.btn_submit_cart).performClick();
		assertEquals("请选择订单", toast());
		orders.findViewById(R.id.btn_reorder).performClick();
		assertEquals("请选择订单", toast());
		assertEquals(1, cart().size());
	}

	/** Taps the item of a list whose texts include the text, as its item-click listener sees it. */
	static void tapItem(ListView list, String text) {
		View item = row(list, text);
		int position = list.getPositionForView(item);
		list.performItemClick(item, position, list.getItemIdAtPosition(position));
	}

	/** Taps the latest dialog's confirm button, after typing the input if any. */
	static void confirmDialog(String input) {
		PopupWindow dialog = popup();
		assertTrue(dialog.isShowing());
		ViewGroup content = (ViewGroup) dialog.getContentView();
		if (input != null) {
			((EditText) content.getChildAt(3)).setText(input);
		}
		((ViewGroup) content.getChildAt(4)).getChildAt(0).performClick();
	}

	/** CGSO-6, CGSO-8: the in-progress page lists the order; opening it shows its lines and total. */
	@Test
	public void openAnOrderInProgress() throws Exception {
		CGSOrderHandleFragmentDetailNew detail = openOrderInProgress();
		assertTrue(texts(detail).containsAll(java.util.Arrays.asList(orders("0").getJSONObject(0).getString("ordinfoId"),
				"张记服装", "商品名称:衬衫", "2件", "总计:60元", "合计:", "60")));
	}

	/** CGSO-9: chatting with a seller who is no friend sends a friend request; once he agrees, it chats. */
	@Test
	public void chatWithTheSeller() throws Exception {
		CGSOrderHandleFragmentDetailNew detail = openOrderInProgress();
		detail.findViewById(R.id.chatLayout).performClick();
		confirmDialog("我是赵五");
		assertEquals("好友申请已发送!", toast());
		detail.findViewById(R.id.chatLayout).performClick();
		confirmDialog("我是赵五");
		assertEquals("好友申请已经发送，请耐心等待!", toast());

		String applyId = MarketBuyerTest.applicationsTo("3").getJSONObject(0).getString("applyId");
		post(ApiUrls.relationApplyUrl, new JSONObject().put("applyId", applyId).put("userId", "3").put("friendId", "5"));
		detail = Robolectric.buildActivity(CGSOrderHandleFragmentDetailNew.class, detail.getIntent()).setup().get();
		detail.findViewById(R.id.chatLayout).performClick();
		Activity chat = next();
		assertTrue(chat instanceof ChatActivity);
		assertEquals("3", chat.getIntent().getStringExtra("userId"));
	}

	/** CGSO-10, CGSO-7: a cancelled order leaves the in-progress page for the completed one. */
	@Test
	public void cancelAnOrder() throws Exception {
		CGSOrderHandleFragmentDetailNew detail = openOrderInProgress();
		detail.findViewById(R.id.cancelLayout).performClick();
		confirmDialog(null);
		assertEquals("订单取消成功", toast());
		assertTrue(detail.isFinishing());
		assertEquals("9", orders("6|9").getJSONObject(0).getString("ordStatus"));
	}

	/** CGSO-11: the dial button hands the seller's number to the dialler (with a blank scheme, see README). */
	@Test
	public void callTheSeller() throws Exception {
		openOrderInProgress().findViewById(R.id.dialLayout).performClick();
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("13800000003", dial.getData().toString());
	}

	/** CGSO-12: a cart line and an order line open the line's details. */
	@Test
	public void openAnOrderedLine() throws Exception {
		purchaserWithCart(addGoods("衬衫", "30"));
		CgsOrderActivity orders = ordersTab(home);
		row((ViewGroup) orders.findViewById(R.id.list), "衬衫  数量:2").performClick();
		Activity line = next();
		assertTrue(line instanceof CGSOrderSubmitFragmentDetail);
		assertTrue(texts(line).containsAll(java.util.Arrays.asList("商品名称:衬衫", "经营户:张记服装", "单价:30元",
				"数量:2件", "订单描述:尽快发货")));

		CGSOrderHandleFragmentDetailNew detail = openOrderInProgress();
		tapItem((ListView) detail.findViewById(R.id.goodsList), "商品名称:衬衫");
		assertTrue(texts(next()).contains("商品名称:衬衫"));
	}

	/**
	 * CGSO-7, CGSO-19, CGSO-11: a swipe makes the completed page, which lists the cancelled order
	 * (highlighting the page's tab then throws on its blank colour, see README); the order's
	 * details chat with the seller and dial him.
	 */
	@Test
	public void openACompletedOrder() throws Exception {
		CGSOrderHandleFragmentDetailNew detail = openOrderInProgress();
		detail.findViewById(R.id.cancelLayout).performClick();
		confirmDialog(null);
		ViewPager pager = (ViewPager) ordersTab(home).findViewById(R.id.pager);
		try {
			pager.setCurrentItem(2);
		} catch (StringIndexOutOfBoundsException blankColour) {
		}
		View completed = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).findViewById(R.id.list) instanceof XListView) {
				completed = pager.getChildAt(i).findViewById(R.id.list);
			}
		}
		row((ViewGroup) completed, "经营户:张记服装").performClick();
		Activity order = next();
		assertTrue(order instanceof CGSOrderSuccessFragmentDetail);
		assertTrue(texts(order).containsAll(java.util.Arrays.asList("张记服装", "商品名称:衬衫", "单价:30元", "总计:60元")));
		order.findViewById(R.id.firstButton).performClick();
		assertEquals("3", next().getIntent().getStringExtra("userId"));
		order.findViewById(R.id.secondButton).performClick();
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000003", dial.getData().toString());
	}

	/**
	 * CGSO-20: the order menu (a fragment that no screen holds, shown here in a bare activity) opens
	 * the cart, the orders in progress and the completed orders as screens of their own.
	 */
	@Test
	public void useTheOrderMenu() throws Exception {
		CGSOrderHandleFragmentDetailNew detail = openOrderInProgress();
		CgsGoodsSubmitDingdActivity again = Robolectric.buildActivity(CgsGoodsSubmitDingdActivity.class,
				new Intent().putExtra("", addGoods("裤子", "50"))).setup().get();
		((EditText) again.findViewById(R.id.goods_cnt_quantity)).setText("1");
		((EditText) again.findViewById(R.id.goods_chcp)).setText("尽快发货");
		again.findViewById(R.id.submitdd).performClick();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		host.getFragmentManager().beginTransaction().add(android.R.id.content, new OrderMenuFragment()).commitNow();

		host.findViewById(R.id.orderHandleItem).performClick();
		row((ViewGroup) next().findViewById(R.id.refreshList), "经营户:张记服装");
		host.findViewById(R.id.orderSubmitItem).performClick();
		Activity cart = next();
		settle();
		assertTrue(texts(cart).contains("裤子  数量:1"));
		detail.findViewById(R.id.cancelLayout).performClick();
		confirmDialog(null);
		host.findViewById(R.id.orderSuccessItem).performClick();
		Activity completed = next();
		settle();
		assertTrue(texts(completed).contains("经营户:张记服装"));
	}

	/** The seller's promotion (10 off from 50) in force, and the purchaser's 20 coins and 30 in red packets. */
	static void promotionAndAccount() throws Exception {
		GoodsTest.promote("满50减10", "1", "50", "10");
		post(ApiUrls.accountRechargeUrl, new JSONObject().put("userId", "5").put("rechargePrice", "20"));
		post(ApiUrls.userCodeShareUrl, new JSONObject().put("userId", "5").put("code", "100003"));
	}

	/** CGSO-13: the pay summary shows the total, the coupon balance and the red packet the promotion allows. */
	@Test
	public void seeWhatToPay() throws Exception {
		promotionAndAccount();
		CGSOrderHandleFragmentDetailNew detail = openOrderInProgress();
		detail.findViewById(R.id.payButton).performClick();
		assertTrue(detail.isFinishing());
		Activity pay = next();
		assertTrue(pay instanceof CGSOrderPayDetail);
		assertTrue(texts(pay).containsAll(java.util.Arrays.asList("赵五", "衬衫", "礼券余额:", "20", "使用红包抵扣10", "应付:", "60")));
	}

	/**
	 * CGSO-14, CGSO-15: the coupon is held to the balance; the boxes take the coupon and the red
	 * packet off once each; paying hands the amounts to the payment screen.
	 */
	@Test
	public void useCouponAndRedPacketThenPay() throws Exception {
		promotionAndAccount();
		CGSOrderHandleFragmentDetailNew detail = openOrderInProgress();
		detail.findViewById(R.id.payButton).performClick();
		Activity pay = next();
		EditText coupon = (EditText) pay.findViewById(R.id.virtualInput);
		android.widget.TextView total = (android.widget.TextView) pay.findViewById(R.id.totalPriceText);
		coupon.setText("25");
		assertEquals("20", coupon.getText().toString());
		coupon.setText("12345678901");
		assertEquals("20", coupon.getText().toString());
		pay.findViewById(R.id.virtualCheck).performClick();
		assertEquals("40", total.getText().toString());
		pay.findViewById(R.id.bonusCheck).performClick();
		assertEquals("30", total.getText().toString());
		coupon.setText("15");
		assertEquals("剩余支付：35", total.getText().toString());

		pay.findViewById(R.id.payButton).performClick();
		assertTrue(pay.isFinishing());
		Intent method = started();
		assertEquals(CGSOrderPayMethod.class.getName(), method.getComponent().getClassName());
		java.util.Map map = (java.util.Map) method.getSerializableExtra("orederMap");
		assertEquals("CGSOrder", map.get("intent"));
		assertEquals(orders("0").getJSONObject(0).getString("ordinfoId"), map.get(""));
		assertEquals("35", map.get("payCount"));
		assertEquals("15", map.get("virtualCount"));
		assertEquals("10", map.get("bonusCount"));
	}
}
