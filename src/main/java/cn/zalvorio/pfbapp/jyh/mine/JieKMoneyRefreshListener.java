/*
 * Defers pull-to-refresh handling by posting JieKMoneyRefreshPostTask onto refreshView's queue, so
 * the page reset runs on a later UI pass.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

// 列表刷新監聽器
final class JieKMoneyRefreshListener implements OnRefreshListener2 {
	final JYHMyJieKMoney owner;

	JieKMoneyRefreshListener(JYHMyJieKMoney jYHMyJieKMoney) {
		this.owner = jYHMyJieKMoney;
	}

	@Override
	public final void onRefresh() {
		this.owner.refreshView.post(new JieKMoneyRefreshPostTask(this));
	}
}
