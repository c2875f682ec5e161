/*
 * On load-more, updates refreshView's state, then, unless loading is set, advances pageNum by one
 * and calls onLoadMore to fetch it.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

// 列表加载更多监听器
final class MoneyLoadMoreListener implements OnLoadMoreListener2 {
	final JYHMyFinanceMoney owner;

	MoneyLoadMoreListener(JYHMyFinanceMoney jYHMyFinanceMoney) {
		this.owner = jYHMyFinanceMoney;
	}

	@Override
	public final void onLoadMore() {
		this.owner.refreshView.setRefreshState(false, false);
		if (!this.owner.loading) {
			this.owner.pageNum = this.owner.pageNum + 1;
			this.owner.onLoadMore();
		}
	}
}
