package cn.zalvorio.pfbapp.view;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

/**
 * 首页消息标签的未读角标：显示全部会话的未读数，打开会话时(what=1, obj=该会话未读数)减去
 */
public final class UnreadBadgeHandler extends Handler {
	private final TextView badge;
	private int unread;

	private UnreadBadgeHandler(TextView badge) {
		this.badge = badge;
	}

	/** 显示角色首页的各个标签页（消息在第一个），返回消息角标的 handler */
	public static UnreadBadgeHandler showTabs(TabActivity home, Class<?>[] pages, String[] labels, int[] icons) {
		home.setContentView(R.layout.home_tab_widget);
		TabHost tabHost = home.getTabHost();
		for (int i = 0; i < pages.length; i++) {
			tabHost.addTab(tabHost.newTabSpec(labels[i])
					.setIndicator(labels[i], home.getResources().getDrawable(icons[i]))
					.setContent(new Intent(home, pages[i])));
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.GRAY);
		}
		tabHost.setCurrentTab(0);
		return new UnreadBadgeHandler((TextView) home.findViewById(R.id.unread_badge));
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
