/*
 * Caches one wallet-record row's title, time and amount views and its container, so lookups happen
 * once per row view.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.widget.LinearLayout;
import android.widget.TextView;

public class WalletRecodeViewHolder {
	final CGSMyWangCaiMyWalletRecode owner;

	public WalletRecodeViewHolder(CGSMyWangCaiMyWalletRecode owner) {
		this.owner = owner;
	}

	TextView timeText, amountText, titleText;
	LinearLayout container;
}
