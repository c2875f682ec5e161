/*
 * On click, JYHMyWangCaiCSB starts CGSMyWangCaiMyWalletRecode with no extras. This is the same
 * record screen that ChargeRecordClickListener opens from the charge activity.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangCaiMyWalletRecode;

final class CsbRecordClickListener implements OnClickListener{
	final JYHMyWangCaiCSB activity;
	
	CsbRecordClickListener(JYHMyWangCaiCSB activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity,
				CGSMyWangCaiMyWalletRecode.class);
		activity.startActivity(intent);
	}
}
