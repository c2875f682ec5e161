/*
 * Holds the four text views of one loan row, cached as the row's tag by JiekuanListAdapter.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

// 列表項視圖持有者
final class JiekuanViewHolder {
	final JYHMyFinanceJiekuan owner;
	TextView rateView;
	TextView monthView;
	TextView orgView;
	TextView moneyView;

	JiekuanViewHolder(JYHMyFinanceJiekuan jYHMyFinanceJiekuan) {
		this.owner = jYHMyFinanceJiekuan;
	}
}
