/*
 * Load-more callback for CgsGoodsZhanTingGoods. It resets the refresh state and, only while
 * nothing is loading, increments pageIndex by one and calls a().
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class ZhanTingLoadMoreListener implements OnLoadMoreListener2 {
	final CgsGoodsZhanTingGoods goods;

	ZhanTingLoadMoreListener(CgsGoodsZhanTingGoods goodsZhanting) {
		this.goods = goodsZhanting;
	}

	@Override
	public final void onLoadMore() {
		this.goods.refreshView.setRefreshState(false, false);
		if (!this.goods.loading) {
			this.goods.pageIndex = (1 + this.goods.pageIndex);
			this.goods.a();
		}
	}
}
