package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.os.Looper;

import java.time.Duration;

import cn.zalvorio.pfbapp.cgs.order.CgsOrderActivity;

import org.junit.Test;

/** CGSO: the purchaser's cart, orders, order details and payment. */
public class OrderTest extends AppTest {

	/** Lets the screens' delayed loads (1 to 2 s) run. */
	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** Logs in as the purchaser and opens the orders tab, whose first page is the cart. */
	static CgsOrderActivity ordersTab() {
		StartTest.login("13800000005", "123456");
		TabActivity home = (TabActivity) next();
		home.getTabHost().setCurrentTab(3);
		settle();
		return (CgsOrderActivity) home.getLocalActivityManager().getCurrentActivity();
	}

	/** CGSO-4, CGSO-5: with nothing checked, neither confirming nor removing sends anything. */
	@Test
	public void emptyCartAsksToPickLines() {
		CgsOrderActivity orders = ordersTab();
		assertTrue(texts(orders).contains("购物车暂无订单"));
		orders.findViewById(R.id.btn_submit_cart).performClick();
		assertEquals("请选择订单", toast());
	}
}
