/*
 * Caches the five text views of one intent row, so IntentListAdapter2 looks them up only when the
 * row is first inflated.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

@SuppressWarnings("rawtypes")
final class IntentListViewHolder {
	TextView idText;
	TextView moneyText;
	TextView monthText;
	TextView rateText;
	TextView remarkText;

	IntentListViewHolder(IntentListFragment2 fragment) {
		this.fragment = fragment;
	}

	final IntentListFragment2 fragment;
}
