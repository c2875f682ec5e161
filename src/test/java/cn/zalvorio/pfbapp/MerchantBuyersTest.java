/*
 * Tests the merchant 13800000003's buyers tab against purchaser 5: the friend list and unread
 * badge, the badge counts, finding and adding purchasers, answering requests, changing or deleting
 * a friendship, and the market message pages. Backend state is set through the relation endpoints.
 * purchaserApplies files an application and befriend accepts one, so each test starts from the
 * friendship it needs. list waits for an exact adapter count, and row builds a fresh row view from
 * the adapter, so the tests read and click rows without going through the ListView's laid-out
 * children.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivity;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivityDetail;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersAddSearchActivity;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersSearchActivity;
import cn.zalvorio.pfbapp.jyh.buyers.JyhBuyerAddBuyerHead;
import cn.zalvorio.pfbapp.jyh.buyers.JyhBuyerRequest;
import cn.zalvorio.pfbapp.jyh.buyers.JyhBuyersAdd;
import cn.zalvorio.pfbapp.jyh.buyers.MarketBuyerFragment;
import cn.zalvorio.pfbapp.jyh.buyers.MarketNotifyFragment;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** JYHB-1..14: the merchant's buyers tab, finding and befriending purchasers, market messages. */
public class MerchantBuyersTest extends AppTest {

	/** The purchaser 13800000005 asks the merchant 13800000003 to be friends; returns the application's id. */
	static String purchaserApplies() throws Exception {
		// The body carries the purchaser's name, type and remark. That remark, 我是赵五, is what the
		// request card shows later.
		post(ApiUrls.relationApplyAddUrl, new JSONObject().put("userId", "5").put("realName", "赵五").put("userType", "5")
				.put("remark", "我是赵五").put("friendId", "3"));
		// The newest open application to user 3 is last, so the id is taken from the end of the
		// list. With a list of 2, that is index 1.
		JSONArray open = MarketBuyerTest.applicationsTo("3");
		return open.getJSONObject(open.length() - 1).getString("applyId");
	}

	/** Makes the merchant and the purchaser friends, with relation type "0". */
	static void befriend() throws Exception {
		// The relation type 0 goes under a blank key. After this call, users 3 and 5 are friends.
		post(ApiUrls.relationApplyUrl, new JSONObject().put("applyId", purchaserApplies()).put("userId", "3").put("friendId", "5")
				.put("", "0"));
	}

	/** The merchant's friends' relation types by friend id, as the backend holds them. */
	static JSONObject relation() throws Exception {
		// The tests read relation.relType from this reply, and result after a friend has been
		// deleted.
		return post(ApiUrls.relationInfoSelectUrl, new JSONObject().put("userId", "3").put("friendId", "5"));
	}

	static JYHBuyersActivity buyersTab() {
		// Tab index 1 of the merchant's home is the buyers tab.
		return (JYHBuyersActivity) homeTab("13800000003", 1);
	}

	static ListView list(Activity screen, int id, int rows) {
		ListView list = (ListView) screen.findViewById(id);
		// Waits for exactly that many adapter rows, so more or fewer rows leave the wait unmet.
		waitFor(() -> rows(list).getCount() == rows);
		return list;
	}

	static View row(ListView list, int position) {
		// getView with a null convertView builds a new row, independent of the ListView's own
		// children.
		return rows(list).getView(position, null, list);
	}

	@Test
	public void jyhb1And2MyBuyersChatLowersTheUnreadBadge() throws Exception {
		befriend();
		EMChatManager.getInstance().login("3", "3", ChatTest.QUIET); // the chat stand-in keeps other tests' messages
		// Clearing the conversation with 5 empties it, so the single message sent below gives the
		// row an unread count of 1.
		EMChatManager.getInstance().clearConversation("5");
		// The sender logs in as 5 and addresses the text to 3, the merchant.
		EMChatManager.getInstance().login("5", "5", ChatTest.QUIET);
		EMMessage hello = EMMessage.createSendMessage(EMMessage.Type.TXT);
		hello.addBody(new TextMessageBody("在吗"));
		hello.setReceipt("3");
		EMChatManager.getInstance().sendMessage(hello, ChatTest.QUIET);

		JYHBuyersActivity tab = buyersTab();
		// The unread badge is on the tab host, the tab's parent, not on the buyers screen.
		View badge = tab.getParent().findViewById(R.id.unread_badge);
		assertEquals(View.VISIBLE, badge.getVisibility());
		ListView list = list(tab, R.id.buyers_list, 1);
		View row = row(list, 0);
		// The row shows the purchaser's name, the purchase categories and the unread count 1.
		assertTrue(texts(row).containsAll(Arrays.asList("赵五", "采购类别：零食|酒水", "1")));
		row.performClick();
		// Opening the chat clears the badge, and the wait covers its asynchronous update.
		waitFor(() -> badge.getVisibility() == View.GONE);
		Intent chat = started();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("5", chat.getStringExtra("userId"));
		// Cleared again so this message does not count as unread in later tests.
		EMChatManager.getInstance().clearConversation("5");

		// Tapping the avatar instead of the row opens the buyer's detail rather than chat.
		row.findViewById(R.id.row_icon_photo).performClick();
		assertTrue(next() instanceof JYHBuyersActivityDetail);
	}

	@Test
	public void jyhb3BadgesCountNewPurchasersAndRequests() throws Exception {
		JYHBuyersActivity tab = buyersTab();
		// Before any application, the add-buyer badge counts one purchaser and the request badge
		// is hidden.
		assertEquals("1", ((android.widget.Button) tab.findViewById(R.id.count_add_buyer)).getText().toString());
		assertEquals(View.GONE, tab.findViewById(R.id.count_buyer_request).getVisibility());
		purchaserApplies();
		// Opening the add screen clears the add-buyer badge. Leaving the tab and coming back
		// refreshes both badges, which now show the one new request.
		tab.findViewById(R.id.add_buyer).performClick();
		assertTrue(next() instanceof JyhBuyersAdd);
		TabActivity home = (TabActivity) tab.getParent();
		home.getTabHost().setCurrentTab(0);
		home.getTabHost().setCurrentTab(1);
		assertEquals(View.GONE, tab.findViewById(R.id.count_add_buyer).getVisibility());
		assertEquals("1", ((android.widget.Button) tab.findViewById(R.id.count_buyer_request)).getText().toString());
	}

	/**
	 * Opens all buyers from the buyers tab and the card of the only one, the purchaser; waits for the
	 * merchant's friend limit (his VIP level) to load.
	 */
	static Activity cardFromAllBuyers() {
		buyersTab().findViewById(R.id.add_buyer).performClick();
		Activity all = next();
		// All buyers lists exactly one row, the purchaser 赵五, whose card is opened next.
		ListView list = list(all, R.id.jyh_add_buyers_list, 1);
		assertTrue(texts(row(list, 0)).contains("赵五"));
		row(list, 0).performClick();
		Activity card = next();
		assertTrue(card instanceof JyhBuyerAddBuyerHead);
		// The friend limit 20 is loaded for the merchant after the card opens.
		// addingPastTheFriendLimitShowsTheVipNotice compares a count of 20 with this limit.
		waitFor(() -> UserSession.getInstance().getFriendLimit() == 20);
		return card;
	}

	@Test
	public void jyhb4BrowseAndJyhb8AddABuyer() throws Exception {
		Activity card = cardFromAllBuyers();
		assertTrue(texts(card).containsAll(Arrays.asList("赵五", "文三路5号", "零食|酒水", "添加好友")));
		// The popup asks for a remark. The confirmed remark 张记服装 then appears in the backend as
		// user 3's application to user 5.
		card.findViewById(R.id.jyh_accept_request_button).performClick();
		assertTrue(texts(popup().getContentView()).contains("输入备注信息，方便好友确认"));
		OrderTest.confirmDialog("张记服装");
		assertEquals("好友申请已发送!", toast());
		JSONObject applied = MarketBuyerTest.applicationsTo("5").getJSONObject(0);
		assertEquals("3", applied.getString("applyUserId"));
		assertEquals("张记服装", applied.getString("applyRemark"));

		// A second try while the first application is still open gets the toast saying the
		// application already exists.
		card.findViewById(R.id.jyh_accept_request_button).performClick();
		OrderTest.confirmDialog(null);
		assertEquals("好友申请已存在,请等待对方确认!", toast());
	}

	@Test
	public void addingAFriendAlreadyAddedSaysSo() throws Exception {
		befriend();
		Activity card = cardFromAllBuyers();
		card.findViewById(R.id.jyh_accept_request_button).performClick();
		// When the two are already friends, the popup says so.
		assertTrue(texts(popup().getContentView()).contains("该用户已是好友"));
	}

	@Test
	public void addingPastTheFriendLimitShowsTheVipNotice() throws Exception {
		Activity card = cardFromAllBuyers();
		// The friend count, as the buyers list records it, at the VIP0 limit
		UserSession.getInstance().setFriendCount(20);
		// With the count set to 20 against a limit of 20, the add button shows the VIP upgrade
		// notice.
		card.findViewById(R.id.jyh_accept_request_button).performClick();
		assertTrue(texts(popup().getContentView()).contains("好友数量已经达到上线，请升级VIP级别"));
	}

	@Test
	public void jyhb5SearchAllBuyers() throws Exception {
		buyersTab().findViewById(R.id.add_buyer).performClick();
		Activity all = next();
		all.findViewById(R.id.jyh_add_buyers_search_button).performClick();
		// An empty search term shows an empty toast text.
		assertEquals("", toast());
		type(all, R.id.jyh_add_buyers_search_input, "赵");
		all.findViewById(R.id.jyh_add_buyers_search_button).performClick();
		Activity search = next();
		assertTrue(search instanceof JYHBuyersAddSearchActivity);
		// Searching 赵 finds one row. Searching 钱 on the result screen empties the list and shows
		// the no-result text.
		ListView list = list(search, R.id.search_result_list, 1);
		assertTrue(texts(row(list, 0)).contains("赵五"));
		type(search, R.id.search_input, "钱");
		search.findViewById(R.id.button_search).performClick();
		assertEquals(0, rows(list).getCount());
		assertTrue(texts(search).contains("未搜索到相应的采购商"));
	}

	@Test
	public void jyhb6SearchMyBuyers() throws Exception {
		befriend();
		buyersTab().findViewById(R.id.search_layout).performClick();
		Activity search = next();
		assertTrue(search instanceof JYHBuyersSearchActivity);
		search.findViewById(R.id.button_search).performClick();
		// An empty search term shows an empty toast text, as it does on the all-buyers search.
		assertEquals("", toast());
		type(search, R.id.search_input, "赵");
		search.findViewById(R.id.button_search).performClick();
		// Searching 赵 among friends finds 赵五, and his row starts a chat with user 5. Searching 孙
		// shows the no-result text.
		ListView list = list(search, R.id.search_result_list, 1);
		row(list, 0).performClick();
		Intent chat = started();
		assertEquals("5", chat.getStringExtra("userId"));
		type(search, R.id.search_input, "孙");
		search.findViewById(R.id.button_search).performClick();
		assertTrue(texts(search).contains("未搜索到相应的采购商"));
	}

	@Test
	public void jyhb7RequestsJyhb9RefuseOrAgreeJyhb10SettingTheRelation() throws Exception {
		JYHBuyersActivity tab = buyersTab();
		tab.findViewById(R.id.buyer_request).performClick();
		Activity requests = next();
		assertTrue(requests instanceof JyhBuyerRequest);
		// With no applications, the request screen shows its empty text.
		assertTrue(texts(requests).contains("暂无采购商请求"));

		purchaserApplies();
		tab.findViewById(R.id.buyer_request).performClick();
		requests = next();
		row(list(requests, R.id.jyh_buyer_request_list, 1), 0).performClick();
		Activity card = next();
		assertTrue(texts(card).containsAll(Arrays.asList("我是赵五", "同意添加好友", "拒绝添加好友")));
		// Refusing finishes the card and deletes the application, leaving none open for user 3.
		card.findViewById(R.id.jyh_ignore_request_button).performClick();
		assertTrue(card.isFinishing());
		assertEquals(0, MarketBuyerTest.applicationsTo("3").length());

		purchaserApplies();
		tab.findViewById(R.id.buyer_request).performClick();
		row(list(next(), R.id.jyh_buyer_request_list, 1), 0).performClick();
		card = next();
		// The profile area is tapped before agreeing, and the friendship is then stored with
		// relation type 1, not the 0 that befriend uses.
		card.findViewById(R.id.jyh_profile_layout).performClick();
		card.findViewById(R.id.jyh_accept_request_button).performClick();
		assertEquals("同意加为好友...", toast());
		assertTrue(card.isFinishing());
		assertEquals("1", relation().getJSONObject("relation").getString("relType"));
	}

	/** Opens the detail of the merchant's only friend from his avatar in the buyers list. */
	static Activity detail() {
		ListView list = list(buyersTab(), R.id.buyers_list, 1);
		// The avatar is used rather than the row, because clicking the row opens chat.
		row(list, 0).findViewById(R.id.row_icon_photo).performClick();
		return next();
	}

	@Test
	public void jyhb11ViewJyhb13ChangeTheRelationOfABuyer() throws Exception {
		befriend();
		Activity detail = detail();
		assertTrue(texts(detail).containsAll(Arrays.asList("赵五", "13800000005", "文三路5号", "零食|酒水")));
		// Relation type 0 shows the add icon. Each tap on relation flips the type, from 0 to 1 and
		// back to 0, as the two reads show.
		assertEquals(R.drawable.buyers_detail_icon_add,
				shadowOf(((android.widget.ImageView) detail.findViewById(R.id.relation_icon)).getDrawable()).getCreatedFromResId());
		detail.findViewById(R.id.relation).performClick();
		assertEquals("1", relation().getJSONObject("relation").getString("relType"));
		detail.findViewById(R.id.relation).performClick();
		assertEquals("0", relation().getJSONObject("relation").getString("relType"));
		// call_layout finishes the detail screen and starts chat.
		detail.findViewById(R.id.call_layout).performClick();
		assertTrue(detail.isFinishing());
		Intent chat = started();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

		// a user the server doesn't know shows empty
		Activity unknown = Robolectric.buildActivity(JYHBuyersActivityDetail.class, new Intent().putExtra("userId", "99")).setup().get();
		// For user 99 the name field stays empty.
		assertEquals("", ((android.widget.TextView) unknown.findViewById(R.id.realName)).getText().toString());
	}

	@Test
	public void jyhb12DeleteABuyer() throws Exception {
		befriend();
		Activity detail = detail();
		// address_layout deletes the friend. The screen finishes and shows two toasts, and the
		// relation query then answers with result 1.
		detail.findViewById(R.id.address_layout).performClick();
		assertTrue(detail.isFinishing());
		assertEquals("删除好友成功", toast());
		assertTrue(org.robolectric.shadows.ShadowToast.showedToast("该好友已经删除...."));
		assertEquals("1", relation().getString("result"));
	}

	@Test
	public void jyhb14MarketMessages() {
		// Logs in as the merchant so each page has a session to load with.
		home("13800000003");
		// Opening the market messages screen stops at Color.parseColor("") (README); its two pages
		// are shown as it shows them, in its fragment container.
		for (Fragment page : new Fragment[] { new MarketBuyerFragment(), new MarketNotifyFragment() }) {
			// Each page is added to a plain host activity, and commitNow creates its view at once.
			Activity host = Robolectric.buildActivity(Activity.class).setup().get();
			host.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
			ListView list = (ListView) page.getView().findViewById(R.id.notify_listview);
			// The wait covers the page's own load of notify_listview, and the first row must have
			// some text.
			waitFor(() -> list.getAdapter().getCount() > 0);
			assertFalse(texts(row(list, 0)).isEmpty());
		}
	}
}
