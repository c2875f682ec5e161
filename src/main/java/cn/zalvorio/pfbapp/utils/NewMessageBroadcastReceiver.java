/*
 * Handles the ordered broadcast for a newly received chat message. It stops the broadcast first,
 * then reads the message id and sender from the intent extras and looks the message up in the chat
 * manager. For group chats, the sender value is replaced with the message's recipient.
 */
package cn.zalvorio.pfbapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

public class NewMessageBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 注销广播，这里必须注销，否则会调用另一个接受者
		abortBroadcast();

		String msgid = intent.getStringExtra("msgid");
		String from = intent.getStringExtra("from");

		// The id comes from the "msgid" extra; the message must already be known to the chat
		// manager for the next lines to work.
		EMMessage message = EMChatManager.getInstance().getMessage(msgid);
		EMChatManager.getInstance().getConversation(from);
		// In a group message the recipient field holds the group, so from is set to that value
		// instead of the individual sender.
		if (message.getChatType() == EMMessage.ChatType.GroupChat) {
			from = message.getTo();
		}
		if (!from.equals(from)) {
		}
	}
}
