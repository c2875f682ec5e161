// Stand-in for EaseUI's com.easemob.easeui.widget.EaseChatMessageList (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.domain.EaseUser;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, oldest first: each row has the sender's avatar (from
 * EaseUI's profile provider) and the message, received ones on the left, sent ones on the right.
 */
public class EaseChatMessageList extends ListView {

	/** Told when a message or an avatar is tapped. */
	public interface MessageListItemClickListener {
		boolean onBubbleClick(EMMessage message);

		void onBubbleLongClick(EMMessage message);

		void onUserAvatarClick(String username);
	}

	/** The peer's user name. */
	private String toChatUsername;

	/** The messages shown, as read at the last refresh. */
	private List<EMMessage> messages = new ArrayList<EMMessage>();

	private MessageListItemClickListener itemClickListener;

	private final BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return createRow(messages.get(position));
		}
	};

	public EaseChatMessageList(Context context) {
		super(context);
	}

	public EaseChatMessageList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the current user's conversation with toChatUsername. */
	public void init(String toChatUsername) {
		this.toChatUsername = toChatUsername;
		setAdapter(adapter);
		refresh();
	}

	/** Reads the conversation's messages again and scrolls to the newest. */
	public void refresh() {
		messages = new ArrayList<EMMessage>(EMChatManager.getInstance().getConversation(toChatUsername).getAllMessages());
		adapter.notifyDataSetChanged();
		setSelection(messages.size() - 1);
	}

	public void setItemClickListener(MessageListItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	private View createRow(final EMMessage message) {
		Context context = getContext();
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);

		ImageView avatar = new ImageView(context);
		int size = (int) (40 * context.getResources().getDisplayMetrics().density);
		avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
		if (provider != null) {
			EaseUser user = provider.getUser(message.getFrom());
			ImageLoader.getInstance().displayImage(user.getAvatar(), avatar);
		}
		avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onUserAvatarClick(message.getFrom());
			}
		});

		TextView bubble = new TextView(context);
		if (message.getType() == EMMessage.Type.TXT) {
			bubble.setText(((TextMessageBody) message.getBody()).getMessage());
		} else {
			bubble.setText(message.getBody().toString());
		}
		bubble.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onBubbleClick(message);
			}
		});
		bubble.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				itemClickListener.onBubbleLongClick(message);
				return true;
			}
		});

		if (message.direct == EMMessage.Direct.SEND) {
			row.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			row.addView(bubble);
			row.addView(avatar);
		} else {
			row.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			row.addView(avatar);
			row.addView(bubble);
		}
		return row;
	}
}
