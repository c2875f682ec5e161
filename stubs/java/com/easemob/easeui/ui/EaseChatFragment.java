// Stand-in for EaseUI's com.easemob.easeui.ui.EaseChatFragment (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * The chat with one user, whose user name is the argument "userId": the conversation's messages
 * and a text field with a send button. Opening it marks the conversation as read.
 */
public class EaseChatFragment extends Fragment {

	/** The app's answers to what happens in the chat. */
	public interface EaseChatFragmentListener {
		/**
		 * This stub calls only onSetMessageAttributes, onAvatarClick and the two bubble callbacks;
		 * EaseUI's fragment also calls onEnterToChatDetails, onExtendMenuItemClick and
		 * onSetCustomChatRowProvider from its title bar, extend menu and message list.
		 */
		void onSetMessageAttributes(EMMessage message);

		void onEnterToChatDetails();

		void onAvatarClick(String username);

		boolean onMessageBubbleClick(EMMessage message);

		void onMessageBubbleLongClick(EMMessage message);

		boolean onExtendMenuItemClick(int itemId, View view);

		EaseCustomChatRowProvider onSetCustomChatRowProvider();
	}

	protected String toChatUsername;

	protected EaseChatFragmentListener chatFragmentListener;

	protected EaseChatMessageList messageList;

	protected EditText inputText;

	public void setChatFragmentListener(EaseChatFragmentListener chatFragmentListener) {
		this.chatFragmentListener = chatFragmentListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		toChatUsername = getArguments().getString("userId");
		Context context = getActivity();

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);

		messageList = new EaseChatMessageList(context);
		messageList.init(toChatUsername);
		// This stub calls chatFragmentListener with no null check, here and in sendTextMessage,
		// unlike EaseUI, which skips the call when no listener is set.
		messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
			@Override
			public boolean onBubbleClick(EMMessage message) {
				return chatFragmentListener.onMessageBubbleClick(message);
			}

			@Override
			public void onBubbleLongClick(EMMessage message) {
				chatFragmentListener.onMessageBubbleLongClick(message);
			}

			@Override
			public void onUserAvatarClick(String username) {
				chatFragmentListener.onAvatarClick(username);
			}
		});
		root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout inputBar = new LinearLayout(context);
		inputBar.setOrientation(LinearLayout.HORIZONTAL);
		inputText = new EditText(context);
		inputBar.addView(inputText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button sendButton = new Button(context);
		sendButton.setText("发送");
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendTextMessage(inputText.getText().toString());
			}
		});
		inputBar.addView(sendButton);
		root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		EMChatManager.getInstance().getConversation(toChatUsername).resetUnreadMsgCount();
		messageList.refresh();
	}

	/** Sends the text to the peer; an empty text is not sent. */
	protected void sendTextMessage(String content) {
		if (content.length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUsername);
		chatFragmentListener.onSetMessageAttributes(message);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				messageList.refresh();
			}

			@Override
			public void onError(int code, String error) {
				messageList.refresh();
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		inputText.setText("");
	}

	/** Back closes the chat. */
	public void onBackPressed() {
		getActivity().finish();
	}
}
