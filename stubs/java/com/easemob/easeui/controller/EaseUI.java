// Stand-in for EaseUI's com.easemob.easeui.controller.EaseUI (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.controller;

import android.content.Context;

import com.easemob.chat.EMChat;
import com.easemob.easeui.domain.EaseUser;

/**
 * The chat UI kit: starts the chat service and holds the app's provider of user profiles.
 */
public class EaseUI {

	private static final EaseUI instance = new EaseUI();

	private EaseUserProfileProvider userProvider;

	/** Gives the chat screens a user's avatar. */
	public interface EaseUserProfileProvider {
		EaseUser getUser(String username);
	}

	public static EaseUI getInstance() {
		return instance;
	}

	public void init(Context context) {
		EMChat.getInstance().init(context);
	}

	public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
		this.userProvider = userProvider;
	}

	public EaseUserProfileProvider getUserProfileProvider() {
		return userProvider;
	}
}
