/*
 * Drives the chat screen and the screens around it through Robolectric. Each test logs one role in
 * through home(), opens ChatActivity with a userId extra, and reads back what the rows show or
 * what the chat manager has stored. Logging in through home() is also what signs that user in to
 * chat, as CHAT-9 relies on when it logs in again after a chat logout. Messages pass between roles
 * only through the chat manager's per-user conversations, so a test calls home() again to read the
 * other side. The helpers find the message field, the send button and the message list by walking
 * the view tree by type and label.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyCardActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyCardSendCardSearch;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyCardActivity;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivityDetail;
import cn.zalvorio.pfbapp.logoview.LogoActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyCardActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyCardSendActivity;
import cn.zalvorio.pfbapp.sc.seller.SCSellersDetail2;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.chatrow.EaseChatRowCardImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** CHAT-1..14: the chat screen, conversation lists, signing in to chat and sending one's card. */
public class ChatTest extends AppTest {

	/** A chat callback that ignores what it is told. */
	static final EMCallBack QUIET = new EMCallBack() {
		// The bodies are empty: the @Before hook needs a callback to log in but never checks the
		// outcome.
		public void onSuccess() {
		}

		public void onError(int code, String message) {
		}

		public void onProgress(int progress, String status) {
		}
	};

	/** The chat stand-in keeps every user's conversations in this process: each test starts with none. */
	@Before
	public void noConversations() {
		// Users 1 to 8 cover every id these tests chat as. Each user is logged in before the clear
		// because getAllConversations is read for whoever is signed in.
		for (int user = 1; user <= 8; user++) {
			EMChatManager.getInstance().login(String.valueOf(user), "", QUIET);
			EMChatManager.getInstance().getAllConversations().clear();
		}
		// Leaves no one signed in, so each test's first home() decides whose conversations it
		// sees.
		EMChatManager.getInstance().logout();
	}

	/** Opens the chat with userId as the callers do. */
	static ChatActivity chat(String userId) {
		// setup() runs create, start and resume, so the header and the message list exist before
		// the test reads them.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", userId);
		return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
	}

	/**
	 * Depth-first with the root before its children, so index 0 is the first match in layout
	 * order. Unlike texts(), hidden views are included.
	 */
	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> out = new ArrayList<>();
		if (type.isInstance(root)) {
			out.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(all(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return out;
	}

	/** Types the text into the chat and taps send. */
	static void say(ChatActivity chat, String text) {
		View root = chat.getWindow().getDecorView();
		// The first EditText in the tree is taken as the message field. If no button carries the
		// send label, nothing is sent and no error is raised.
		all(root, EditText.class).get(0).setText(text);
		for (Button b : all(root, Button.class)) {
			if (b.getText().toString().equals("发送")) {
				b.performClick();
			}
		}
	}

	/** The rows of the chat's message list: [avatar, bubble] as shown. */
	static List<View> rows(ChatActivity chat) {
		// Each row is made by asking the adapter for its position with no recycled view, so the
		// list need not be laid out or scrolled. Index 0 is the oldest message: CHAT-1 reads the
		// reply at index 1.
		EaseChatMessageList list = all(chat.getWindow().getDecorView(), EaseChatMessageList.class).get(0);
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	static TextView bubble(View row) {
		// Takes the row's first TextView as the bubble.
		return all(row, TextView.class).get(0);
	}

	/** The row of a list, made as the list shows it. */
	static View row(ListView list, int position) {
		// Same approach as rows(ChatActivity): a fresh view from the adapter, independent of what
		// is on screen.
		return list.getAdapter().getView(position, null, list);
	}

	/** user asks friend to befriend him and friend accepts with the relation type ("1": hot items), as the relation screens do. */
	static void befriend(String user, String friend, String relType) throws Exception {
		// The application is posted straight to the backend, and its id is read back from the
		// friend's open applications. Index 0 assumes it is the first one pending for that friend.
		StringUtils.postJson(ApiUrls.relationApplyAddUrl, new JSONObject().put("userId", user).put("friendId", friend));
		String applyId = MarketBuyerTest.applicationsTo(friend).getJSONObject(0).getString("applyId");
		// Accepts the application just read, passing relType along with its applyId.
		StringUtils.postJson(ApiUrls.relationApplyUrl, new JSONObject().put("applyId", applyId).put("", relType));
	}

	// CHAT-1: the partner's header, a sent text, and his answer arriving
	@Test
	public void chatWithAUser() {
		// Phone 13800000005 signs in as user 5, the purchaser. Merchant 3's conversation is the
		// one opened next.
		home("13800000005");
		ChatActivity chat = chat("3");
		// Without a commodityId, the header shows the partner's name, trades and motto.
		assertTrue(texts(chat).containsAll(List.of("消息", "张三", "男装|女装", "诚信经营")));
		say(chat, "有货吗");
		assertEquals("有货吗", bubble(rows(chat).get(0)).getText().toString());

		// Still the same process, so merchant 3's conversation with 5 already holds the question
		// that the purchaser sent.
		home("13800000003");
		ChatActivity merchant = chat("5");
		assertEquals("有货吗", bubble(rows(merchant).get(0)).getText().toString());
		say(merchant, "有");
		EMConversation withMerchant = EMChatManager.getInstance().getConversation("5");
		// The received question plus his reply.
		assertEquals(2, withMerchant.getAllMessages().size());

		home("13800000005");
		chat = chat("3");
		assertEquals(2, rows(chat).size());
		assertEquals("有", bubble(rows(chat).get(1)).getText().toString());
		// Opening the chat marks its messages read, so the unread count is back at 0.
		assertEquals(0, EMChatManager.getInstance().getConversation("3").getUnreadMsgCount());
	}

	// CHAT-2: about a goods item, the header shows the item and its pictures instead of the partner
	@Test
	public void chatAboutAGoodsItem() throws Exception {
		home("13800000003");
		// The same picture entry goes twice into the item's picture array, which is why the grid
		// below counts 2.
		JSONObject picture = new JSONObject().put("imgData", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
		JSONObject added = post(ApiUrls.commodityAddUrl, new JSONObject().put("userId", "3")
				.put("orgId", "101").put("title", "T恤").put("commNo", "A01").put("remark", "纯棉").put("commClass", "2")
				.put("", new JSONArray().put(picture).put(picture)));

		home("13800000005");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", "3")
				.putExtra("commodityId", added.getString("commodityId"));
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
		List<String> texts = texts(chat);
		assertTrue(texts.containsAll(List.of("私家爆款", "A01", "纯棉")));
		assertFalse(texts.contains("张三"));
		assertEquals(2, ((GridView) chat.findViewById(R.id.img_grid)).getAdapter().getCount());
	}

	// CHAT-3: the title's right icon clears this partner's history only
	@Test
	public void clearAConversation() {
		home("13800000005");
		say(chat("4"), "鞋");
		ChatActivity chat = chat("3");
		say(chat, "衣服");
		// The right title icon clears this conversation.
		chat.findViewById(R.id.titleIv_right).performClick();
		assertEquals(0, EMChatManager.getInstance().getConversation("3").getAllMessages().size());
		// A freshly opened chat with 3 also shows no rows, so the history is gone from storage and
		// not only from the screen.
		assertEquals(0, rows(chat("3")).size());
		// The conversation with 4 keeps its one message.
		assertEquals(1, EMChatManager.getInstance().getConversation("4").getAllMessages().size());
	}

	// CHAT-4: the header opens the partner's profile, by one's own role
	@Test
	public void headerOpensTheProfileByRole() {
		home("13800000005");
		// The header leads to a different screen for each role. The purchaser gets CGSCommonInfo
		// with the partner id under "CGSSellersActivity". The merchant gets
		// JYHBuyersActivityDetail with userId. The market gets SCSellersDetail2, created through
		// next() so that its text can be read.
		chat("3").findViewById(R.id.top_layout).performClick();
		Intent purchaser = started();
		assertEquals(CGSCommonInfo.class.getName(), purchaser.getComponent().getClassName());
		assertEquals("3", purchaser.getStringExtra("CGSSellersActivity"));

		home("13800000003");
		chat("5").findViewById(R.id.top_layout).performClick();
		Intent merchant = started();
		assertEquals(JYHBuyersActivityDetail.class.getName(), merchant.getComponent().getClassName());
		assertEquals("5", merchant.getStringExtra("userId"));

		home("13800000001");
		chat("3").findViewById(R.id.top_layout).performClick();
		Activity market = next();
		assertTrue(market instanceof SCSellersDetail2);
		assertTrue(texts(market).contains("张记服装"));
	}

	// CHAT-5: the partner's avatar on a message opens his profile; one's own does nothing
	@Test
	public void avatarOpensTheProfile() {
		home("13800000003");
		say(chat("5"), "新款到了");
		home("13800000005");
		ChatActivity chat = chat("3");
		say(chat, "好的");
		List<View> rows = rows(chat);
		// Row 1 is the purchaser's own message, so tapping its avatar starts nothing.
		all(rows.get(1), ImageView.class).get(0).performClick();
		assertEquals(null, started());
		// Row 0 is the merchant's message. Its avatar opens the merchant's buyer-detail screen
		// with his id.
		all(rows.get(0), ImageView.class).get(0).performClick();
		Intent profile = started();
		assertEquals(JYHBuyersActivityDetail.class.getName(), profile.getComponent().getClassName());
		assertEquals("3", profile.getStringExtra("userId"));
	}

	// CHAT-6: a card link opens the card page; other texts open nothing
	@Test
	public void cardLinkOpensTheCardPage() {
		home("13800000005");
		ChatActivity chat = chat("1");
		say(chat, "你好");
		// Only a text in this card-page URL form is treated as a link.
		say(chat, "http://service.example/ecard.jsp?userId=5");
		bubble(rows(chat).get(0)).performClick();
		// next() returns null because the plain text opened nothing.
		assertEquals(null, next());
		bubble(rows(chat).get(1)).performClick();
		Activity card = next();
		assertTrue(card instanceof AgreeActivity);
		// The card screen receives the URL unchanged.
		assertEquals("http://service.example/ecard.jsp?userId=5", card.getIntent().getStringExtra(""));
	}

	// CHAT-7: the messages tabs list the conversations, newest first, with the last text and the unread count
	@Test
	public void seeConversations() {
		// Merchants 3 and 4 both write to market 1, and 4 also writes to purchaser 5. These lists
		// are read below.
		home("13800000003");
		say(chat("1"), "市场你好");
		home("13800000004");
		say(chat("1"), "请问摊位");
		say(chat("5"), "鞋子上新");

		TabActivity market = home("13800000001");
		ListView list = (ListView) market.getLocalActivityManager().getCurrentActivity().findViewById(R.id.sc_message_pull_refresh_list);
		// Two conversations for the market. Row 0 is 4's, because his message was sent after 3's.
		assertEquals(2, list.getAdapter().getCount());
		View newest = row(list, 0);
		// A row reads label, nickname, last text, unread count.
		assertEquals(List.of("昵称：", "李四", "请问摊位", "1"), texts(newest));
		assertEquals(List.of("昵称：", "张三", "市场你好", "1"), texts(row(list, 1)));
		newest.performClick();
		Activity chat = next();
		assertEquals("4", chat.getIntent().getStringExtra("userId"));

		TabActivity purchaser = home("13800000005");
		// The home tab's badge totals the unread messages: 1, from merchant 4.
		TextView badge = (TextView) purchaser.findViewById(R.id.unread_badge);
		assertEquals("1", badge.getText().toString());
		list = (ListView) purchaser.getLocalActivityManager().getCurrentActivity().findViewById(R.id.message_content_ListView);
		View row = row(list, 0);
		assertEquals(List.of("李记鞋店", "鞋子上新", "1"), texts(row));
		row.performClick();
		// The badge update is posted to the main looper, so the looper must idle before the badge
		// reads as gone.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.GONE, badge.getVisibility());
		assertEquals("4", next().getIntent().getStringExtra("userId"));
		// The purchaser writes to 3, so that the merchant's list can be checked next.
		say(chat("3"), "要一百件");

		TabActivity merchant = home("13800000003");
		list = (ListView) merchant.getLocalActivityManager().getCurrentActivity().findViewById(R.id.message_content_ListView);
		row = row(list, 0);
		assertEquals(List.of("昵称：", "赵五", "要一百件", "1"), texts(row));
		row.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.GONE, merchant.findViewById(R.id.unread_badge).getVisibility());
		assertEquals("5", next().getIntent().getStringExtra("userId"));
	}

	// CHAT-9: "all" checks every booth, and each gets the card; without chat sign-in the send fails
	@Test
	public void marketSendsItsCardToAllBooths() {
		home("13800000001");
		SCMyCardSendActivity send = Robolectric.buildActivity(SCMyCardSendActivity.class).setup().get();
		ListView list = (ListView) send.findViewById(R.id.listView);
		// The backend list of booths arrives on another thread. Five rows mark the load as done.
		waitFor(() -> list.getAdapter().getCount() == 5);
		// This is the button that the test title calls "all": it checks every booth.
		send.findViewById(R.id.searchButton).performClick();
		// Logs out of chat only, so the send that follows fails with a toast.
		EMChatManager.getInstance().logout();
		send.findViewById(R.id.sendButton).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("发送名片失败....", toast());

		// Logging in again signs in to chat once more. The same send screen, with every booth
		// still checked, now succeeds.
		home("13800000001");
		send.findViewById(R.id.sendButton).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("发送名片成功....", toast());
		// Of the booths sent to, 3, 4 and 8 are checked, each holding exactly one message.
		for (String booth : List.of("3", "4", "8")) {
			assertEquals(1, EMChatManager.getInstance().getConversation(booth).getAllMessages().size());
		}
	}

	// CHAT-8: after logging in automatically the purchaser is signed in to chat and sees what came meanwhile
	@Test
	public void signInToChatOnAutoLogin() {
		home("13800000003");
		say(chat("5"), "在吗");
		EMChatManager.getInstance().logout();
		// Both preference files get the auto flag, and userinfo holds the name and password to log
		// in with. LogoActivity then starts the purchaser's home by itself.
		StartTest.prefs("password").edit().putBoolean("auto", true).commit();
		StartTest.prefs("userinfo").edit().putBoolean("auto", true).putString("uname", "13800000005").putString("upsd", "123456").commit();
		Robolectric.buildActivity(LogoActivity.class).setup();
		CGSTabWidget home = (CGSTabWidget) awaitNext();
		// Chat sign-in finishes off the main thread, so the test waits for user 5 to become
		// current.
		waitFor(() -> "5".equals(EMChatManager.getInstance().getCurrentUser()));
		ListView list = (ListView) home.getLocalActivityManager().getCurrentActivity().findViewById(R.id.message_content_ListView);
		// The merchant's message, sent while the purchaser was logged out, shows with one unread.
		assertEquals(List.of("张记服装", "在吗", "1"), texts(row(list, 0)));
	}

	// CHAT-9: the market sends its card to booths it checks
	@Test
	public void marketSendsItsCard() {
		// Tab 3 of the market's home holds the menu grid, whose item 0 opens the card screen.
		GridView menu = (GridView) homeTab("13800000001", 3).findViewById(R.id.gridView);
		menu.performItemClick(null, 0, 0);
		Activity card = next();
		assertTrue(card instanceof SCMyCardActivity);
		// The back button on the card screen opens the send screen, which next() returns.
		card.findViewById(R.id.backButton).performClick();
		SCMyCardSendActivity send = (SCMyCardSendActivity) next();
		ListView list = (ListView) send.findViewById(R.id.listView);
		// Row 1 is read next, so the wait lasts until more than two rows have loaded.
		waitFor(() -> list.getAdapter().getCount() > 2);
		// The label's spacing must match exactly.
		assertTrue(texts(row(list, 1)).contains("店        名：  张记服装"));
		all(row(list, 1), CheckBox.class).get(0).setChecked(true);
		send.findViewById(R.id.sendButton).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("发送名片成功....", toast());
		// A successful send closes the screen.
		assertTrue(send.isFinishing());

		home("13800000003");
		// As merchant 3, the conversation with market 1 ends with the card URL, carrying the
		// market's userId=1.
		EMMessage sent = EMChatManager.getInstance().getConversation("1").getLastMessage();
		assertEquals("http://service.example/ecard.jsp?userId=1", ((TextMessageBody) sent.getBody()).getMessage());
	}

	// CHAT-14: a card message as a chat row shows the card picture, with no progress once it has come
	@Test
	public void cardMessageRowShowsTheCardPicture() {
		home("13800000003");
		say(chat("5"), "http://service.example/ecard.jsp?userId=3");
		home("13800000005");
		ChatActivity chat = chat("3");
		EMMessage card = EMChatManager.getInstance().getConversation("3").getLastMessage();
		// The row is built directly, with an empty adapter, because only its own views are
		// checked.
		EaseChatRowCardImage row = new EaseChatRowCardImage(chat, card, 0, new ArrayAdapter<String>(chat, 0));
		ImageView image = (ImageView) row.findViewById(R.id.image);
		// A card message shows the fixed drawable my_card_pic, and the progress bar is hidden.
		assertEquals(R.drawable.my_card_pic, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, row.findViewById(R.id.progress_bar).getVisibility());
	}

	// CHAT-10: from the market's card screen, search one's contacts; a result opens the chat
	@Test
	public void findAContactToCard() throws Exception {
		// Makes merchant 3 a contact of market 1, so that searching for 张 finds him.
		befriend("3", "1", "");
		home("13800000001");
		SCMyCardSendActivity send = Robolectric.buildActivity(SCMyCardSendActivity.class).setup().get();
		((EditText) send.findViewById(R.id.searchEdit)).setText("张");
		send.findViewById(R.id.searchLayout).performClick();
		Activity search = next();
		assertTrue(search instanceof CGSMyCardSendCardSearch);
		EditText query = (EditText) search.findViewById(R.id.search_contents);
		// The query typed on the send screen is carried into the search screen.
		assertEquals("张", query.getText().toString());
		search.findViewById(R.id.search_right_btn).performClick();
		View row = row((ListView) search.findViewById(R.id.buyers_list), 0);
		assertTrue(texts(row).contains("张三"));
		row.performClick();
		// A search result opens the chat with that contact.
		assertEquals("3", next().getIntent().getStringExtra("userId"));

		query.setText("");
		search.findViewById(R.id.search_right_btn).performClick();
		assertEquals("", toast());
		query.setText("王");
		search.findViewById(R.id.search_right_btn).performClick();
		// A query with no match shows the empty view.
		assertEquals(View.VISIBLE, search.findViewById(R.id.list_empty).getVisibility());
	}

	// CHAT-11: the purchaser sends his card to the friends he checks; it reaches their conversations as a card
	@Test
	public void purchaserSendsItsCard() throws Exception {
		// The purchaser has two friends, 3 and 4. Only row 0, 3's, is checked.
		befriend("5", "3", "");
		befriend("5", "4", "");
		home("13800000005");
		Robolectric.buildActivity(CGSMyCardActivity.class).setup().get().findViewById(R.id.jyh_my_mycard_send_button).performClick();
		Activity send = next();
		ListView list = (ListView) send.findViewById(R.id.cgs_my_send_card_list);
		assertEquals(2, list.getAdapter().getCount());
		// getChildAt works because setup() has laid the list out.
		assertTrue(texts(list.getChildAt(0)).contains("张三"));
		all(list.getChildAt(0), CheckBox.class).get(0).setChecked(true);
		send.findViewById(R.id.cgs_my_send_card_send).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("发送名片成功....", toast());
		assertTrue(send.isFinishing());

		TabActivity merchant = home("13800000003");
		ListView conversations = (ListView) merchant.getLocalActivityManager().getCurrentActivity().findViewById(R.id.message_content_ListView);
		// In the conversation list, a card message is summed up as [客户名片].
		assertEquals(List.of("昵称：", "赵五", "[客户名片]", "1"), texts(row(conversations, 0)));
		assertEquals(1, EMChatManager.getInstance().getConversation("5").getAllMessages().size());
		home("13800000004");
		// Merchant 4 was not checked and has received nothing.
		assertEquals(0, EMChatManager.getInstance().getConversation("5").getAllMessages().size());
	}

	// CHAT-12: the merchant sends his card from his mine menu, to all his buyers or to those a search finds
	@Test
	public void merchantSendsItsCard() throws Exception {
		befriend("5", "3", "");
		// Item 0 of the merchant's mine menu opens his card screen.
		Activity card = JyhMineTest.open(JyhMineTest.hub("13800000003"), 0);
		assertTrue(card instanceof JYHMyCardActivity);
		card.findViewById(R.id.jyh_my_mycard_send_button).performClick();
		Activity send = next();
		ListView list = (ListView) send.findViewById(R.id.jyh_my_card_send_list);
		assertTrue(texts(list.getChildAt(0)).contains("赵五"));
		// Select-all checks every buyer before the send.
		send.findViewById(R.id.jyh_my_card_send_select_all).performClick();
		send.findViewById(R.id.jyh_my_card_send_button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("发送名片成功....", toast());
		assertTrue(send.isFinishing());

		((EditText) send.findViewById(R.id.jyh_my_card_send_search_edit)).setText("赵");
		// The send screen has finished, but its views can still be used to reach the search
		// screen.
		send.findViewById(R.id.jyh_my_card_send_search).performClick();
		Activity search = next();
		ListView found = (ListView) search.findViewById(R.id.jyh_my_card_search_list);
		all(found.getChildAt(0), CheckBox.class).get(0).setChecked(true);
		search.findViewById(R.id.jyh_my_card_search_send).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("发送名片成功....", toast());

		home("13800000005");
		List<EMMessage> cards = EMChatManager.getInstance().getConversation("3").getAllMessages();
		// One card from select-all and one from the search. The second message's text is the
		// merchant's id, "3".
		assertEquals(2, cards.size());
		assertEquals("3", ((TextMessageBody) cards.get(1).getBody()).getMessage());
	}
}
