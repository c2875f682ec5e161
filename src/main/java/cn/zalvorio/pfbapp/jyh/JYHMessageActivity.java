/*
 * Shows the chat conversation list. onCreate binds a MessageListAdapter to an empty list. Each
 * onResume replaces the adapter's items with a list freshly built by ChatUtil, so returning to the
 * tab shows current conversations.
 */
package cn.zalvorio.pfbapp.jyh;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.MessageListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.chat.ChatUtil;

import java.util.ArrayList;

/**
 * 商户首页的消息标签：聊天会话列表
 */
public class JYHMessageActivity extends Activity {
	private MessageListAdapter adapter;
	private long lastBackPressTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_message);
		RowViews.addTextRow(this, "消息", (LinearLayout) findViewById(R.id.linearLayout1));
		adapter = new MessageListAdapter(this, "JYHMessageActivity", new ArrayList());
		((ListView) findViewById(R.id.message_content_ListView)).setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Assigns a new list rather than changing the old one; the notifyDataSetChanged call below
		// makes the list view read it again.
		adapter.items = new ChatUtil().buildChatItems();
		adapter.notifyDataSetChanged();
	}

	// a second back press within one second exits the app
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyUp(keyCode, event);
		}
		long currentBackPressTime = System.currentTimeMillis();
		if (currentBackPressTime - lastBackPressTime > 1000) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackPressTime = currentBackPressTime;
		} else {
			// System.exit ends the whole process at once instead of finishing this activity.
			System.exit(0);
		}
		return true;
	}
}
