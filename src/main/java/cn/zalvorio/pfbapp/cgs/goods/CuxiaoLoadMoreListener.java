/*
 * Load-more callback for CgsGoodsCuxiaoGoods. It resets the refresh state and, only while no load
 * is running, advances page by one and calls beginLoadMore.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class CuxiaoLoadMoreListener implements OnLoadMoreListener2 {
	final CgsGoodsCuxiaoGoods goods;

	CuxiaoLoadMoreListener(CgsGoodsCuxiaoGoods goods) {
		this.goods = goods;
	}

	@Override
	public final void onLoadMore() {
		this.goods.refreshView.setRefreshState(false, false);
		if (!this.goods.loading) {
			this.goods.page = (1 + this.goods.page);
			this.goods.beginLoadMore();
		}
	}
}
