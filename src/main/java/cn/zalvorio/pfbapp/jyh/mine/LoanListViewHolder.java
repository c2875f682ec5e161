/*
 * Caches the four text views of one loan row, so LoanListAdapter finds them only when the row is
 * inflated.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

final class LoanListViewHolder {
	LoanListViewHolder(JYHMyJieKuanJk activity) {
		this.activity = activity;
	}

	TextView amountText;
	final JYHMyJieKuanJk activity;
	TextView monthText;
	TextView nameText;
	TextView remarkText;
}
