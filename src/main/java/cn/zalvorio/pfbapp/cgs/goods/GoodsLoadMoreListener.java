/*
 * On a load-more request, updates the refresh view state and then, if no load is pending, moves
 * the fragment to the next page and schedules a delayed load.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class GoodsLoadMoreListener implements OnLoadMoreListener2 {
	final GoodsListFragment fragment;

	GoodsLoadMoreListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadMore() {
		fragment.refreshView.setRefreshState(false, false);
		if (!fragment.loading) {
			fragment.pageNum++;
			fragment.scheduleLoad();
		}
	}
}
