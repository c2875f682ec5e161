/*
 * Starts CGSMyHelpMsg from the CGSMyHelpActivity it holds, which stays beneath the message screen
 * on the back stack.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

/**
 * 点击联系文字：打开留言反馈页（无附加参数）。
 */
final class HelpTitleClickListener implements View.OnClickListener {

	final CGSMyHelpActivity activity;

	HelpTitleClickListener(CGSMyHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CGSMyHelpMsg.class);
		activity.startActivity(intent);
	}
}
