/*
 * Reacts to taps in a ChatActivity's message list. Tapping someone else's avatar opens a profile
 * screen. Tapping a bubble whose text starts with one of two link prefixes opens AgreeActivity
 * with that link. The other callbacks do nothing.
 */
package cn.zalvorio.pfbapp.chat;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.AgreeActivity;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivityDetail;
import cn.zalvorio.pfbapp.model.UserSession;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseChatFragment.EaseChatFragmentListener;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * 消息列表事件监听
 *
 */
final class ChatMessageListener implements
		EaseChatFragmentListener {

	final ChatActivity activity;


	ChatMessageListener(ChatActivity chatActivity) {
		activity = chatActivity;
	}

	@Override
	public void onAvatarClick(String username) {
		// Only avatars of users other than the session user react; the extra passed is the
		// activity's userId rather than the tapped username.
		if(!username.equals(UserSession.getInstance().getUserId())){
			//点击头像事件
			Intent intent=new Intent(activity,JYHBuyersActivityDetail.class);
			intent.putExtra("userId", activity.userId);
			activity.startActivity(intent);
		}
	}
	
	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		//扩展菜单条目点击事件
		return false;
	}
	
	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		//消息框点击事件
		String extra=message.getBody().toString().replace("txt:", "");
		extra=extra.replace("\"", "");

		if(extra.startsWith("http://service.example/") || extra.startsWith("http://203.0.113.200:8080/app/")){
			Intent intent=new Intent(activity,AgreeActivity.class);
			intent.putExtra("", extra);
			activity.startActivity(intent);
		}
		// Returns false in every case, including after AgreeActivity has been started.
		return false;
	}
	
	@Override
	public void onMessageBubbleLongClick(EMMessage message) {
		//消息框长按
		
	}

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		return null;
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
		//设置扩展属性
		
	}

	@Override
	public void onEnterToChatDetails() {
		
		
	}
}
