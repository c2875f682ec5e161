/*
 * Opens the CGSMyWangCaiMyWalletRecode screen from the recharge page. The recharge page stays open
 * beneath it, so Back returns to it.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

public class RechargeRecordClickListener implements OnClickListener {
	final CGSMyMyWalletChongzhiActivity activity;

	public RechargeRecordClickListener(CGSMyMyWalletChongzhiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,CGSMyWangCaiMyWalletRecode.class);
		activity.startActivity(intent);

	}

}
