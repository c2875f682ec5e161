/*
 * Opens the wallet recharge screen, SCMyWangCaiWalletChongZhi, from SCMyMyWalletActivity whenever
 * the bound view is tapped, whatever its id.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;

final class WalletRechargeClickListener implements View.OnClickListener {
	
	final SCMyMyWalletActivity activity;
	WalletRechargeClickListener(SCMyMyWalletActivity walletActivity) {
		super();
		activity = walletActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SCMyWangCaiWalletChongZhi.class);
		activity.startActivity(intent);
	}
}
