// Stand-in for the Easemob chat SDK's com.easemob.chat.EMChat (not in any public Maven repository).
package com.easemob.chat;

import android.content.Context;

/**
 * The chat service. The Easemob server can't be had: conversations and messages are kept in this
 * process by EMChatManager.
 */
public class EMChat {

	private static final EMChat instance = new EMChat();

	/** When set, EMChatManager logs logins and sends. */
	boolean debugMode;

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
		// Nothing to set up: there is no server to reach, and the messages live in memory.
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/** True once a user has logged in (and not logged out). */
	public boolean isLoggedIn() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}
}
