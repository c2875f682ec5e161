/*
 * Runnable that tells the EMChatManager singleton to load all local conversations, then writes a
 * debug line under the log tag main.
 */
package cn.zalvorio.pfbapp.chat;

import android.util.Log;

import com.easemob.chat.EMChatManager;

/**
 * 登陆聊天服务器成功后在UI线程加载本地会话
 */
final class LoginSuccessTask implements Runnable {
	final ChatLoginCallback callback;

	LoginSuccessTask(ChatLoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		EMChatManager.getInstance().loadAllConversations();
		Log.d("main", "==============登陆聊天服务器成功！");
	}
}
