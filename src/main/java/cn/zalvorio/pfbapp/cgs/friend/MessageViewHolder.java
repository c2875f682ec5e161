/*
 * Holds one notify row's three TextViews so MessageAdapter can refill recycled rows without
 * lookups.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.widget.TextView;

final class MessageViewHolder
{

	MessageViewHolder(CGSNotifyActivity activity)
	{
		super();
		this.activity = activity;
	}

	TextView titleView;
	TextView descView;
	TextView timeView;
	final CGSNotifyActivity activity;
}
