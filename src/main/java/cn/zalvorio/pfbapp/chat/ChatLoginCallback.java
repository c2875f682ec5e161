/*
 * Handles the outcome of logging in to the chat server: success posts a LoginSuccessTask to the UI
 * thread through ChatUtil, while errors and progress are only logged.
 */
package cn.zalvorio.pfbapp.chat;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * 登陆聊天服务器监听
 */
final class ChatLoginCallback implements EMCallBack {
	final ChatUtil chatUtil;

	ChatLoginCallback(ChatUtil chatUtil) {
		this.chatUtil = chatUtil;
	}

	@Override
	public void onSuccess() {
		chatUtil.runOnUiThread(new LoginSuccessTask(this));
	}

	

	@Override
	public void onError(int code, String message) {
		Log.d("main", "==============登陆聊天服务器失败！");
	}

	@Override
	public void onProgress(int progress, String status) {
		Log.d("main", "=============登陆聊天服务器进行中....！");
		
	}

}
