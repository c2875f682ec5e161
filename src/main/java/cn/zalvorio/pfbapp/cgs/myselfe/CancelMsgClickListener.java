/*
 * Finishes the message activity it holds when clicked, returning to the screen beneath it.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;

/**
 * 取消留言：关闭留言页。
 */
final class CancelMsgClickListener implements View.OnClickListener {

	final CGSMyHelpMsg activity;

	CancelMsgClickListener(CGSMyHelpMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
