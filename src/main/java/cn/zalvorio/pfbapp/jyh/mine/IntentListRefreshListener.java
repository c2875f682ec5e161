/*
 * Handles pull-to-refresh by posting an IntentListRefreshTask to the refresh layout, so the page
 * reset runs later on the UI thread.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

@SuppressWarnings("unchecked")
final class IntentListRefreshListener implements OnRefreshListener2 {
	IntentListRefreshListener(IntentListFragment2 fragment) {
		this.fragment = fragment;
	}

	final IntentListFragment2 fragment;

	@Override
	public final void onRefresh() {
		this.fragment.refreshLayout.post(new IntentListRefreshTask(this));
	}
}
