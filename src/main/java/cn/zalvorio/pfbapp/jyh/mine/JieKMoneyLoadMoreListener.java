/*
 * On load-more, resets refreshView's state. Then, unless isLoadingMore is set, it advances
 * currentPage by one and asks the owner for a delayed refresh.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

// 列表加载更多監聽器
final class JieKMoneyLoadMoreListener implements OnLoadMoreListener2 {
	final JYHMyJieKMoney owner;

	JieKMoneyLoadMoreListener(JYHMyJieKMoney jYHMyJieKMoney) {
		this.owner = jYHMyJieKMoney;
	}

	@Override
	public final void onLoadMore() {
		this.owner.refreshView.setRefreshState(false, false);
		if (!this.owner.isLoadingMore) {
			this.owner.currentPage = this.owner.currentPage + 1;
			this.owner.delayedRefresh();
		}
	}
}
