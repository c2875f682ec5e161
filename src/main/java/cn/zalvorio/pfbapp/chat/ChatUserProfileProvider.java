/*
 * Answers EaseUI's avatar and nickname lookups by passing each username to
 * ChatActivity.getUserInfo along with the bound activity.
 */
package cn.zalvorio.pfbapp.chat;

import com.easemob.easeui.controller.EaseUI.EaseUserProfileProvider;
import com.easemob.easeui.domain.EaseUser;

/**
 * 用户头像及昵称提供者
 */
final class ChatUserProfileProvider implements EaseUserProfileProvider {
	final ChatActivity activity;

	ChatUserProfileProvider(ChatActivity chatActivity) {
		activity = chatActivity;
	}

	@Override
	public EaseUser getUser(String username) {
		return ChatActivity.getUserInfo(activity, username);
	}
}
