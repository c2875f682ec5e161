/*
 * Handles pull-to-refresh by posting MoneyRefreshPostTask to refreshView, which resets pageNum to
 * 1 and reloads on a later UI pass.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

// 列表刷新监听器
final class MoneyRefreshListener implements OnRefreshListener2 {
	final JYHMyFinanceMoney owner;

	MoneyRefreshListener(JYHMyFinanceMoney jYHMyFinanceMoney) {
		this.owner = jYHMyFinanceMoney;
	}

	@Override
	public final void onRefresh() {
		this.owner.refreshView.post(new MoneyRefreshPostTask(this));
	}
}
