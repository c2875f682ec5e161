// Stand-in for the Easemob chat SDK's com.easemob.chat.EMConversation (not in any public Maven repository).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's messages with one peer, oldest first, and how many received ones are unread.
 */
public class EMConversation {

	/** The peer's user name. */
	private final String userName;

	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	private int unreadMsgCount;

	EMConversation(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	/** The newest message, or null if there is none. */
	public EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	/** Marks every message as read. */
	public void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}

	/** Adds the message unless it is here already; a received one counts as unread. */
	public synchronized void addMessage(EMMessage message) {
		if (messages.contains(message)) {
			return;
		}
		messages.add(message);
		if (message.direct == EMMessage.Direct.RECEIVE) {
			unreadMsgCount++;
		}
	}

	synchronized EMMessage getMessage(String msgId) {
		for (EMMessage message : messages) {
			if (message.msgId.equals(msgId)) {
				return message;
			}
		}
		return null;
	}

	synchronized void clear() {
		messages.clear();
		unreadMsgCount = 0;
	}
}
