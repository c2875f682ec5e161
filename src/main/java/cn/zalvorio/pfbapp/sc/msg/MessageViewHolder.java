/*
 * Caches the time, title and description TextViews of one notification row for reuse.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.widget.TextView;

final class MessageViewHolder {

	TextView timeView;
	TextView titleView;
	TextView descView;

	final SCMessageNotify notify;

	MessageViewHolder(SCMessageNotify scMessageNotify) {
		notify = scMessageNotify;
	}
}
