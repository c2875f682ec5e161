package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.jyh.JYHTabWidget;
import cn.zalvorio.pfbapp.model.ProfileInfo;

import com.easemob.chat.EMConversation;

final class BuyerChatClickListener implements View.OnClickListener {
	final BuyerListAdapter adapter;
	private final EMConversation conversation;
	private final ProfileInfo item;

	BuyerChatClickListener(BuyerListAdapter adapter, EMConversation conversation, ProfileInfo item) {
		this.adapter = adapter;
		this.conversation = conversation;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		JYHTabWidget parent = (JYHTabWidget) adapter.activity.getParent();
		Message msg = new Message();
		msg.what = 1;
		msg.obj = conversation.getUnreadMsgCount();
		// On a screen of its own (a search) the list has no merchant home tabs to tell the unread count
		if (parent != null) {
			parent.handler.sendMessage(msg);
		}
		Intent intent = new Intent(adapter.activity, ChatActivity.class)
		.putExtra("userId", item.getAddress());
		intent.putExtra("ImageID", "http://img.shop.example/"+item.getNickname());
		adapter.activity.startActivity(intent); 
	}
}
