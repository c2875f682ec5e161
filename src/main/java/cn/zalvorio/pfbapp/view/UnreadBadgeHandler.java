package cn.zalvorio.pfbapp.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

/**
 * 首页消息标签的未读角标：显示全部会话的未读数，打开会话时(what=1, obj=该会话未读数)减去
 */
public final class UnreadBadgeHandler extends Handler {
	private final TextView badge;
	private int unread;

	public UnreadBadgeHandler(TextView badge) {
		this.badge = badge;
	}

	/** 重新统计全部会话的未读消息数 */
	public final void refresh() {
		unread = 0;
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			unread += conversation.getUnreadMsgCount();
		}
		show();
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			unread = Math.max(0, unread - (Integer) msg.obj);
			show();
		}
	}

	private void show() {
		badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
		badge.setVisibility(unread == 0 ? View.GONE : View.VISIBLE);
	}
}
