/*
 * Answers a pull-to-refresh on PeerGoodsListFragment by posting a PeerRefreshTask to the
 * fragment's refresh view, so the reload step runs on that view's queue.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class PeerRefreshListener implements OnRefreshListener2 {
	final PeerGoodsListFragment fragment;

	PeerRefreshListener(PeerGoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		fragment.refreshView.post(new PeerRefreshTask(this));
	}
}
