// Stand-in for the Easemob chat SDK's com.easemob.chat.EMMessage (not in any public Maven repository).
package com.easemob.chat;

import java.util.UUID;

/**
 * A chat message: who sent it to whom and when, and its body.
 */
public class EMMessage {

	public enum Type {
		TXT, IMAGE, VOICE
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		CREATE, INPROGRESS, SUCCESS, FAIL
	}

	/** SEND in the sender's copy, RECEIVE in the receiver's. */
	public Direct direct;

	public Status status = Status.CREATE;

	String msgId;

	private final Type type;

	private ChatType chatType = ChatType.Chat;

	private String from;

	private String to;

	private long msgTime;

	private MessageBody body;

	private EMMessage(Type type) {
		this.type = type;
	}

	/** A new message from the current user; the receiver is set with setReceipt. */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.direct = Direct.SEND;
		message.msgId = UUID.randomUUID().toString();
		message.from = EMChatManager.getInstance().getCurrentUser();
		message.msgTime = System.currentTimeMillis();
		return message;
	}

	/** The receiver's copy of this message. */
	EMMessage receivedCopy() {
		EMMessage message = new EMMessage(type);
		message.direct = Direct.RECEIVE;
		message.status = Status.SUCCESS;
		message.msgId = msgId;
		message.chatType = chatType;
		message.from = from;
		message.to = to;
		message.msgTime = msgTime;
		message.body = body;
		return message;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	/** Sets the receiver's user name. */
	public void setReceipt(String to) {
		this.to = to;
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public MessageBody getBody() {
		return body;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public long getMsgTime() {
		return msgTime;
	}
}
