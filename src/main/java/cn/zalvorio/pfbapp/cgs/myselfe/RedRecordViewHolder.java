package cn.zalvorio.pfbapp.cgs.myselfe;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches row views: titleText holds the date and timeText the amount.
 */
public class RedRecordViewHolder {
	final CGSMyRedRecord owner;
	public RedRecordViewHolder(CGSMyRedRecord owner) {
		this.owner = owner;
	}
	TextView timeText, titleText;
	LinearLayout container;
}
