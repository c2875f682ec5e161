/*
 * Load-more callback for CgsGoodsBaokuanGood. It resets the refresh view's state and, only while
 * no load is running, advances currentPage by one and calls startRefresh.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class BaokuanLoadMoreListener implements OnLoadMoreListener2 {
	final CgsGoodsBaokuanGood goods;

	BaokuanLoadMoreListener(final CgsGoodsBaokuanGood good) {
		this.goods = good;
	}

	@Override
	public final void onLoadMore() {
		this.goods.refreshView.setRefreshState(false, false);
		if (!this.goods.loading) {
			this.goods.currentPage = this.goods.currentPage + 1;
			this.goods.startRefresh();
		}
	}
}
