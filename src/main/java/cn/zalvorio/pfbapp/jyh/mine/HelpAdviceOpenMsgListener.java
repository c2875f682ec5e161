/*
 * On click, opens the JYHMyHelpMsg screen from the JYHMyHelpAndAdvice owner, using the owner as
 * the Intent's context and passing no extras.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

// 打開消息按鈕監聽器
final class HelpAdviceOpenMsgListener implements View.OnClickListener {
	final JYHMyHelpAndAdvice owner;

	HelpAdviceOpenMsgListener(JYHMyHelpAndAdvice jYHMyHelpAndAdvice) {
		this.owner = jYHMyHelpAndAdvice;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner, JYHMyHelpMsg.class);
		owner.startActivity(intent);
	}
}
