/*
 * Opens CGSMyWangCaiMyWalletRecode from SCMyMyWalletActivity on any tap of the bound view; the
 * listener keeps no state besides the activity.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangCaiMyWalletRecode;

final class WalletRecordClickListener2 implements View.OnClickListener {
	final SCMyMyWalletActivity activity;

	WalletRecordClickListener2(SCMyMyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, CGSMyWangCaiMyWalletRecode.class);
		this.activity.startActivity(intent);
	}
}
