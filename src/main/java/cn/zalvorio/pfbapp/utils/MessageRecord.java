/*
 * Holds one chat message's sender, recipient, conversation id, count, type, body and extra text as
 * a serializable object filled through setters. Writing it out with Java serialization also
 * requires the body object's runtime class to be serializable.
 */
package cn.zalvorio.pfbapp.utils;

import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;

import java.io.Serializable;

public final class MessageRecord implements Serializable {
	private String to;
	private String extra;
	private String conversationId;
	private String from;
	private int count;
	private EMMessage.Type messageType;
	private MessageBody body;

	public void setCount(int count) {
		this.count = count;
	}

	public void setMessageType(EMMessage.Type messageType) {
		this.messageType = messageType;
	}

	public void setBody(MessageBody body) {
		this.body = body;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

}
