/*
 * Responds to a pull-down by posting a RefreshListenerRunnable to the refresh view, so the reload
 * runs later on that view's queue.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class RefreshListener implements OnRefreshListener2 {
	final InvestListFragment fragment;
	RefreshListener(InvestListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh() {
		fragment.mRefreshView.post(new RefreshListenerRunnable(this));
	}
}
