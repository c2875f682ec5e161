/*
 * Holds the four text views of one investment row, cached as the row's tag by MoneyListAdapter.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

// 列表項視圖持有者
final class MoneyViewHolder {
	final JYHMyFinanceMoney owner;
	TextView remarkView;
	TextView monthView;
	TextView rateView;
	TextView moneyView;

	MoneyViewHolder(JYHMyFinanceMoney jYHMyFinanceMoney) {
		this.owner = jYHMyFinanceMoney;
	}
}
