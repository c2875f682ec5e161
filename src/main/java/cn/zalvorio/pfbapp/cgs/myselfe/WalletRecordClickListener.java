/*
 * Opens CGSMyWangCaiMyWalletRecode from the wallet screen on any click, leaving the wallet screen
 * open beneath it.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

public class WalletRecordClickListener implements OnClickListener {
	
	final CGSMyMyWalletActivity activity;

	public WalletRecordClickListener(CGSMyMyWalletActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,CGSMyWangCaiMyWalletRecode.class);
		activity.startActivity(intent);
	}

}
