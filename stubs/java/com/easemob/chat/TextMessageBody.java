// Stand-in for the Easemob chat SDK's com.easemob.chat.TextMessageBody (not in any public Maven repository).
package com.easemob.chat;

/**
 * A text; it prints as txt:"the text", the form the callers strip.
 */
public class TextMessageBody extends MessageBody {

	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "txt:\"" + message + "\"";
	}
}
