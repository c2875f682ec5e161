/*
 * Pull-to-refresh callback that posts a ZhanTingRefreshTask to the refresh view of
 * CgsGoodsZhanTingGoods rather than reloading inline.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class ZhanTingRefreshListener implements OnRefreshListener2 {
	final CgsGoodsZhanTingGoods goods;

	ZhanTingRefreshListener(CgsGoodsZhanTingGoods goodsZhanting) {
		this.goods = goodsZhanting;
	}

	@Override
	public final void onRefresh() {
		this.goods.refreshView.post(new ZhanTingRefreshTask(this));
	}
}
