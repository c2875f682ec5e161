/*
 * On every tab change, empties the activity's adContainer and refills it with one row through
 * RowViews. It uses addLoanRow for one tab name and addRow for every other. Removing the old views
 * first keeps rows from piling up as the user switches tabs.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TabHost;

import cn.zalvorio.pfbapp.adapter.RowViews;

final class LoanTabChangeListener implements TabHost.OnTabChangeListener {
	LoanTabChangeListener(JYHMyJieKuanActivity activity) {
		this.activity = activity;
	}

	final JYHMyJieKuanActivity activity;

	@Override
	public final void onTabChanged(String tabName) {
		if (tabName.equals("")) {
			this.activity.adContainer.removeAllViews();
			RowViews.addLoanRow(this.activity, "", this.activity.adContainer);
		} else if (tabName.equals("")) {
			activity.adContainer.removeAllViews();
			RowViews.addRow(this.activity, "", this.activity.adContainer);
		} else {
			activity.adContainer.removeAllViews();
			RowViews.addRow(this.activity, "", this.activity.adContainer);
		}
	}
}
