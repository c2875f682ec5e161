/*
 * On click, JYHMyWangCaiCSB starts JYHMyMyWalletChongzhiActivity with no extras, so the charge
 * screen gets nothing from here.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class CsbChargeClickListener implements OnClickListener{
	final JYHMyWangCaiCSB activity;
	
	CsbChargeClickListener(JYHMyWangCaiCSB activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intentCsb = new Intent(activity,
				JYHMyMyWalletChongzhiActivity.class);
		activity.startActivity(intentCsb);
	}
}
