// Stand-in for the Easemob chat SDK's com.easemob.chat.EMChatManager (not in any public Maven repository).
package com.easemob.chat;

import android.util.Log;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Logs in and sends messages within this process. Each user has his own conversations, keyed by
 * the peer's user name: a sent message goes into the sender's conversation with the receiver and
 * a received copy into the receiver's conversation with the sender, where it counts as unread.
 */
public class EMChatManager {

	private static final String TAG = "EMChatManager";

	/** Error code of a send without a logged-in user. */
	private static final int ERROR_NOT_LOGGED_IN = 1;

	private static final EMChatManager instance = new EMChatManager();

	/** 每个用户的会话，按对方用户名存放 */
	private final Map<String, Hashtable<String, EMConversation>> conversationsByUser = new HashMap<String, Hashtable<String, EMConversation>>();

	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Makes userName the current user. There are no accounts to check the password against. */
	public void login(String userName, String password, EMCallBack callback) {
		currentUser = userName;
		if (EMChat.getInstance().debugMode) {
			Log.d(TAG, "login: " + userName);
		}
		callback.onSuccess();
	}

	public void logout() {
		currentUser = null;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public void loadAllConversations() {
		// The conversations are already in memory; there is no database to load them from.
	}

	/** The current user's conversations, keyed by the peer's user name. */
	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		return conversationsOf(currentUser);
	}

	/** The current user's conversation with username, made empty if there is none yet. */
	public EMConversation getConversation(String username) {
		return conversationWith(currentUser, username);
	}

	/** The current user's message with this id, or null. */
	public EMMessage getMessage(String msgId) {
		for (EMConversation conversation : getAllConversations().values()) {
			EMMessage message = conversation.getMessage(msgId);
			if (message != null) {
				return message;
			}
		}
		return null;
	}

	/** Deletes the messages of the current user's conversation with username. */
	public void clearConversation(String username) {
		EMConversation conversation = getAllConversations().get(username);
		if (conversation != null) {
			conversation.clear();
		}
	}

	/**
	 * Stores the message in the sender's conversation with its receiver and delivers a copy to the
	 * receiver. Without a logged-in user the send fails.
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		if (currentUser == null) {
			message.status = EMMessage.Status.FAIL;
			callback.onError(ERROR_NOT_LOGGED_IN, "未登录");
			return;
		}
		if (EMChat.getInstance().debugMode) {
			Log.d(TAG, "send: " + message.getFrom() + " -> " + message.getTo() + " " + message.getBody());
		}
		message.status = EMMessage.Status.INPROGRESS;
		conversationWith(message.getFrom(), message.getTo()).addMessage(message);
		conversationWith(message.getTo(), message.getFrom()).addMessage(message.receivedCopy());
		message.status = EMMessage.Status.SUCCESS;
		callback.onSuccess();
	}

	public void asyncFetchMessage(EMMessage message) {
		// A message's files are on this device already; there is nothing to download.
	}

	private synchronized Hashtable<String, EMConversation> conversationsOf(String user) {
		Hashtable<String, EMConversation> conversations = conversationsByUser.get(user);
		if (conversations == null) {
			conversations = new Hashtable<String, EMConversation>();
			conversationsByUser.put(user, conversations);
		}
		return conversations;
	}

	private synchronized EMConversation conversationWith(String user, String peer) {
		Hashtable<String, EMConversation> conversations = conversationsOf(user);
		EMConversation conversation = conversations.get(peer);
		if (conversation == null) {
			conversation = new EMConversation(peer);
			conversations.put(peer, conversation);
		}
		return conversation;
	}
}
