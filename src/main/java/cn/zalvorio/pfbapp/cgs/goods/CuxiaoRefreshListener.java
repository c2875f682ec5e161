/*
 * Pull-to-refresh callback that posts a CuxiaoRefreshTask to the refresh view of
 * CgsGoodsCuxiaoGoods instead of reloading inline.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class CuxiaoRefreshListener implements OnRefreshListener2 {
	final CgsGoodsCuxiaoGoods goods;

	CuxiaoRefreshListener(final CgsGoodsCuxiaoGoods goods) {
		this.goods = goods;
	}

	@Override
	public final void onRefresh() {
		this.goods.refreshView.post(new CuxiaoRefreshTask(this));
	}
}
