/*
 * Holds the five text views of one intent row, kept as the view tag so getView can rebind them
 * without repeated lookups.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

final class IntentViewHolder {
	
	final IntentListFragment fragment;
	
	TextView amountView;
	TextView rateView;
	TextView remarkView;
	TextView monthView;
	TextView idView;
	
	IntentViewHolder(IntentListFragment intentListFragment) {
		fragment = intentListFragment;
	}
}
