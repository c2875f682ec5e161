/*
 * Checks the market's sellers tab: the booth list loaded from the backend, the detail screen
 * opened from a row with its chat button, and an older detail screen with its password and data
 * buttons. oldSellerScreen builds that older screen after logging in as the market, passing the
 * booth's user id 3 in an OrderInfo note, and two tests share it. Screens that these buttons start
 * are checked only through their intents.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.sc.seller.SCSellersActivity;
import cn.zalvorio.pfbapp.sc.seller.SCSellersDetail;
import cn.zalvorio.pfbapp.sc.seller.SCSellersDetail2;
import cn.zalvorio.pfbapp.sc.seller.SCSellersModifyData;
import cn.zalvorio.pfbapp.sc.seller.SCSellersModifyPassword;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** SC-8..12: the market's booths and their sellers. */
public class MarketSellerTest extends AppTest {

	@Test
	public void sc8BrowseBooths() {
		// The list loads asynchronously. The wait asks for more than two adapter entries, and then
		// the rows are built so that texts can read them, including the 已全部加载 end text.
		SCSellersActivity tab = (SCSellersActivity) MarketMsgTest.marketTab(1);
		ListView list = (ListView) tab.findViewById(R.id.xListView);
		waitFor(() -> list.getAdapter().getCount() > 2);
		MarketMsgTest.shown(list);
		assertTrue(texts(tab).containsAll(Arrays.asList("店        名:  张记服装", "经营特色:  诚信经营", "已全部加载")));
	}

	@Test
	public void sc9ViewASellerAndChat() {
		SCSellersActivity tab = (SCSellersActivity) MarketMsgTest.marketTab(1);
		ListView list = (ListView) tab.findViewById(R.id.xListView);
		waitFor(() -> list.getAdapter().getCount() > 2);
		// Row index 1 opens the 张记服装 booth, as the checks on the detail screen that follow
		// confirm.
		MarketMsgTest.shown(list).getChildAt(1).performClick();
		SCSellersDetail2 seller = (SCSellersDetail2) next();
		assertTrue(texts(seller).containsAll(Arrays.asList("张记服装", "诚信经营", "四季青市场一楼101", "男装|女装")));
		seller.findViewById(R.id.chat_button).performClick();
		Intent chat = started();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The chat intent carries the seller's user id 3, and the detail screen finishes after
		// starting it.
		assertEquals("3", chat.getStringExtra("userId"));
		assertTrue(seller.isFinishing());
	}

	/** SC-10 has no starter: opened as SellerDetailClickListener opens it, with the booth row under the blank key. */
	private static SCSellersDetail oldSellerScreen() {
		// The market logs in first so the screen has a session. The note field carries user id 3,
		// the booth whose details are loaded.
		home("13800000001");
		OrderInfo row = new OrderInfo();
		row.setNote("3");
		// The row goes under the blank key, the key the screen reads it from.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SCSellersDetail.class).putExtra("", row);
		return Robolectric.buildActivity(SCSellersDetail.class, intent).setup().get();
	}

	@Test
	public void sc10ViewASellerOnTheOldScreen() {
		SCSellersDetail seller = oldSellerScreen();
		// The screen shows the seller's phone number, name, booth name and categories as loaded
		// for user 3.
		assertTrue(texts(seller).containsAll(Arrays.asList("13800000003", "张三", "张记服装", "男装|女装")));
		seller.findViewById(R.id.chat_button).performClick();
		assertEquals(ChatActivity.class.getName(), started().getComponent().getClassName());
	}

	/**
	 * SC-11, SC-12: the buttons start the password and data screens for the seller; both screens then
	 * load the seller's avatar from the blank host "" + attachId (SCSellersModifyPassword.java:161,
	 * SCSellersModifyData.java:153), which throws on opening, so their jobs stop there.
	 */
	@Test
	public void sc11sc12StartTheSellersPasswordAndDataScreens() {
		SCSellersDetail seller = oldSellerScreen();
		// Each button passes the seller's id 3 as the userId extra. Only the intents are checked
		// here.
		seller.findViewById(R.id.modifyPasswordButton).performClick();
		Intent password = started();
		assertEquals(SCSellersModifyPassword.class.getName(), password.getComponent().getClassName());
		assertEquals("3", password.getStringExtra("userId"));
		seller.findViewById(R.id.modifyDataButton).performClick();
		Intent data = started();
		assertEquals(SCSellersModifyData.class.getName(), data.getComponent().getClassName());
		assertEquals("3", data.getStringExtra("userId"));
	}
}
