// Stand-in for EaseUI's com.easemob.easeui.widget.chatrow.EaseChatRowFile (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.R;

/**
 * A chat list row for a message with a file. A subclass inflates its layout (which holds a
 * progress_bar) into the row, finds its views and fills them; the row is built at once.
 */
public abstract class EaseChatRowFile extends LinearLayout {

	protected LayoutInflater inflater;

	protected Activity activity;

	protected EMMessage message;

	protected BaseAdapter adapter;

	protected ProgressBar progressBar;

	/** Shows how far the file has come; the subclass finds it. */
	protected TextView percentageView;

	public EaseChatRowFile(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context);
		this.activity = (Activity) context;
		this.inflater = LayoutInflater.from(context);
		this.message = message;
		this.adapter = adapter;
		onInflatView();
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		onFindViewById();
		onSetUpView();
	}

	/** Inflates the row's layout into this row. */
	protected abstract void onInflatView();

	protected abstract void onFindViewById();

	/** Fills the views from the message. */
	protected abstract void onSetUpView();

	protected abstract void onBubbleClick();

	/** Redraws the list once the message has changed. */
	protected void onUpdateView() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Waits for a received message's file. Messages arrive in this process with their files, so
	 * there is nothing to wait for: the progress is hidden.
	 */
	protected void setMessageReceiveCallback() {
		progressBar.setVisibility(View.INVISIBLE);
		percentageView.setVisibility(View.INVISIBLE);
	}

	/** Shows the progress while the message is being sent, and hides it once sent or failed. */
	protected void handleSendMessage() {
		int visibility = message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.INVISIBLE;
		progressBar.setVisibility(visibility);
		percentageView.setVisibility(visibility);
	}
}
