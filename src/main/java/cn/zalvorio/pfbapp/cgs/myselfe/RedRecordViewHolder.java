package cn.zalvorio.pfbapp.cgs.myselfe;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches row views: dateText holds the date and amountText the amount.
 */
public class RedRecordViewHolder {
	final CGSMyRedRecord owner;
	public RedRecordViewHolder(CGSMyRedRecord owner) {
		this.owner = owner;
	}
	TextView amountText, dateText;
	LinearLayout container;
}
