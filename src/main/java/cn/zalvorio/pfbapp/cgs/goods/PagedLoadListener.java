/*
 * Load-more handler for CommodityListFragment. It updates the refresh view state and then, unless
 * a load is pending, increments pageNum and calls onPullRefresh.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class PagedLoadListener implements OnLoadMoreListener2 {
	final CommodityListFragment owner;

	PagedLoadListener(CommodityListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoadMore() {
		owner.refreshView.setRefreshState(false, false);
		if (!owner.loading) {
			owner.pageNum++;
			owner.onPullRefresh();
		}
	}
}
