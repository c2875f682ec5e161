/*
 * Holds the five text views of one finance row. It is stored as the row view's tag so getView can
 * refill the views without looking them up again.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

final class FinanceViewHolder {
	
	final FinanceListFragment fragment;
	
	TextView amountView;
	TextView rateView;
	TextView remarkView;
	TextView monthView;
	TextView idView;
	
	FinanceViewHolder(FinanceListFragment financeListFragment) {
		fragment = financeListFragment;
	}

}
