/*
 * When its view is clicked, the charge activity opens the CGSMyWangCaiMyWalletRecode screen with
 * no extras, so that screen gets nothing from here.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangCaiMyWalletRecode;

final class ChargeRecordClickListener implements OnClickListener{
	final JYHMyMyWalletChongzhiActivity activity;
	
	ChargeRecordClickListener(JYHMyMyWalletChongzhiActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity,CGSMyWangCaiMyWalletRecode.class);
		activity.startActivity(intent);
	}
}
