/*
 * Rebuilds the ad container of JYHMyFinance whenever the selected tab changes. Each branch first
 * removes all of the container's views and then adds one row through RowViews, either addRow or
 * addLoanRow depending on the tab name.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TabHost;

import cn.zalvorio.pfbapp.adapter.RowViews;

final class FinanceTabChangeListener implements TabHost.OnTabChangeListener {
	
	final JYHMyFinance finance;
	
	FinanceTabChangeListener(JYHMyFinance jYHMyFinance) {
		finance = jYHMyFinance;
	}

	public void onTabChanged(String tabName) {
		if (tabName.equals("")) {
			finance.adContainer.removeAllViews();
			RowViews
					.addRow(
							finance,
							"",
							finance.adContainer);
		} else if (tabName.equals("")) {
			finance.adContainer.removeAllViews();
			RowViews.addLoanRow(finance, "", finance.adContainer);
		} else {
			finance.adContainer.removeAllViews();
			RowViews
					.addRow(
							finance,
							"",
							finance.adContainer);
		}
	}

}
