/*
 * Builds the rows of a conversation list from the Easemob chat store and wraps two chat calls.
 * getSortedConversations copies each conversation that has messages, paired with its last message
 * time, and orders them with ConversationComparator. buildChatItems then makes one blocking
 * profile request per conversation and packs the name, preview text, avatar id and department into
 * OrderInfo setters used as generic slots. The userName, realName, deptName and avatarId fields
 * are scratch state reused on each loop pass. sendText and login2 are thin wrappers over
 * EMChatManager.
 */
package cn.zalvorio.pfbapp.chat;

import android.app.Activity;
import android.util.Pair;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ChatUtil extends Activity {
	String userName = "";
	String realName = "";
	String deptName = "";
	String avatarId;

	private List<EMConversation> getSortedConversations() {
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		// The copy is taken while holding the Hashtable's lock; conversations with zero messages
		// are skipped because they have no last message to time.
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				if (conversation.getAllMessages().size() != 0) {
					sortList.add(new Pair<Long, EMConversation>(conversation
							.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		// A comparator exception is printed and the list keeps whatever order it was left in.
		try {
			Collections.sort(sortList, new ConversationComparator(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<EMConversation> sortedList = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			sortedList.add(sortItem.second);
		}
		return sortedList;
	}

	/**
	 * buildChatItems clears and refills this list on every call.
	 */
	public List conversations = new ArrayList();

	public final List buildChatItems() {
		List<OrderInfo> chatItems = new ArrayList<OrderInfo>();

		conversations.clear();
		conversations.addAll(getSortedConversations());
		List<EMConversation> conversationList = conversations;
		System.out.println("============会话实例条数============="
				+ conversationList.size());
		for (int i = 0; i < conversationList.size(); i++) {
			EMConversation conversation = conversationList.get(i);
			String userName = conversation.getUserName();
			EMMessage lastMessage = conversation.getLastMessage();
			// One profile request per conversation. realName, deptName and avatarId are fields, so
			// they are reset first and stay empty when a request fails.
			realName = "";
			deptName = "";
			avatarId = null;
			this.userName = "";
			try {
				// 创建JSONObject对象
				JSONObject object = new JSONObject();
				// jsonData封装对象
				object.put("userId", userName);

				System.out.println("+++++++++请求条件++++++++++++" + object);
				// 设置请求参数
				String param = "jsonData="
						+ URLEncoder.encode(object.toString());
				// 拼接合法的url路径
				String url = ApiUrls.userInfoSelectByUserIdUrl + "?" + param;

				HttpPost httppost = new HttpPost(url);
				// 实例化HttpClient
				DefaultHttpClient httpclient = new DefaultHttpClient();
				// 调用接口
				HttpResponse httpResponse = httpclient.execute(httppost);
				// 获得响应数据
				String resp = EntityUtils.toString(httpResponse.getEntity());
				JSONObject reply = new JSONObject(resp);
				System.out.println("=========请求结果========="+reply);
				JSONObject userObj = reply.getJSONObject("auUser");

				if (userObj.getString("realName").equals("null")) {
					realName = "";
				} else {
					realName = userObj.getString("realName").toString();
				}
				// deptName is kept as returned, including the text "null", unlike realName above.
				deptName = userObj.getString("deptName").toString();
				this.userName = userObj.getString("userName").toString();
				avatarId = userObj.getString("attachId").toString();

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Falls back to the server userName when no real name came back; e.g. realName "null"
			// becomes "" and then userName, and after a failed request both are empty.
			if (realName == null || realName.equals("")) {
				realName =  this.userName;
			}
			String message;
			// Voice and image messages get fixed placeholders. Other bodies are turned into text,
			// the txt:" prefix is removed and then every double quote is removed, so txt:"hi"
			// gives hi, and quotes inside the text itself are dropped too.
			if (lastMessage.getType() == lastMessage.getType().VOICE) {
				message = "[语音]";
			} else if (lastMessage.getType() == lastMessage.getType().IMAGE) {
				message = "[图片]";
			} else {
				message = lastMessage.getBody().toString();
				message = message.replace("txt:\"", "").replace("\"", "");
			}
			OrderInfo chatItem = new OrderInfo();
			// Slots: price holds the conversation's user id, shopId the display name, address the
			// preview, merchantName the avatar id and status deptName.
			chatItem.setPrice(userName);
			chatItem.setShopId(realName);
			chatItem.setAddress(message);
			chatItem.setMerchantName(avatarId);
			chatItem.setStatus(deptName);
			chatItems.add(chatItem);
		}
		return chatItems;
	}

	// 向指定用户发送一条文本消息
	public static void sendText(String username, String content, EMCallBack callback) {
		// The message is added to the local conversation before sendMessage, and the send outcome
		// reaches only callback.
		EMConversation conversation = EMChatManager.getInstance().getConversation(username);
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(username);
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message, callback);
	}

	public final void login2(String username, String password) {
		System.out.println("=========开始登陆环信==============");
		 EMChatManager.getInstance().login(username, password, new ChatLoginCallback(
					this));
		// Read right after login is called, so it reports the state at that moment; the login
		// result itself goes to ChatLoginCallback.
		Boolean islogin = EMChat.getInstance().isLoggedIn();
		System.out.println("========是否登陆=========="+islogin);
		
	}

}
