/*
 * Answers a pull-to-refresh on GoodsListFragment by posting a RefreshTask to the fragment's
 * refresh view, which defers the reload step to that view's queue.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class RefreshListener implements OnRefreshListener2 {
	final GoodsListFragment fragment;

	RefreshListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		fragment.refreshView.post(new RefreshTask(this));
	}
}
