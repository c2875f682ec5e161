/*
 * Holds references to the five text views of one JYHMyJieKMoney list row, along with the owning
 * screen.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

// 列表項視圖持有者
final class JieKMoneyViewHolder {
	final JYHMyJieKMoney owner;
	TextView rateView;
	TextView monthView;
	TextView orgView;
	TextView moneyView;
	TextView statusView;

	JieKMoneyViewHolder(JYHMyJieKMoney jYHMyJieKMoney) {
		this.owner = jYHMyJieKMoney;
	}
}
