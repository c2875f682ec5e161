/*
 * Load-more callback for CopyOfCgsGoodsZhanTingAcitivity. It resets the refresh state and, only
 * when the activity is not loading, increments pageIndex by one and calls a(). A trigger during a
 * load therefore leaves pageIndex unchanged.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class CopyZhanTingLoadMoreListener implements OnLoadMoreListener2 {
	final CopyOfCgsGoodsZhanTingAcitivity acitivity;

	CopyZhanTingLoadMoreListener(final CopyOfCgsGoodsZhanTingAcitivity activity) {
		this.acitivity = activity;
	}

	@Override
	public final void onLoadMore() {
		this.acitivity.refreshView.setRefreshState(false, false);
		if (!this.acitivity.loading) {
			this.acitivity.pageIndex = (1 + this.acitivity.pageIndex);
			this.acitivity.a();
		}
	}
}
