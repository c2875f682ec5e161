/*
 * On click, starts CGSMyHelpMsgRecord from the JYHMyHelpMsg owner, with the owner as the Intent's
 * context; it passes no extras and awaits no result.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyHelpMsgRecord;

// 查看記錄按鈕監聽器
final class HelpMsgRecordListener implements View.OnClickListener {
	final JYHMyHelpMsg owner;

	HelpMsgRecordListener(JYHMyHelpMsg jYHMyHelpMsg) {
		this.owner = jYHMyHelpMsg;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.owner, CGSMyHelpMsgRecord.class);
		this.owner.startActivity(intent);
	}
}
