/*
 * Load-more handler for PeerGoodsListFragment: updates the refresh view state and then, when no
 * load is pending, moves to the next page and schedules a delayed load.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class PeerLoadMoreListener implements OnLoadMoreListener2 {
	final PeerGoodsListFragment fragment;

	PeerLoadMoreListener(PeerGoodsListFragment fragment) {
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
