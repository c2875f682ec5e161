/*
 * Responds to a pull-down on the intent list by posting an IntentPullDownRunnable to the refresh
 * view's queue instead of reloading directly.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class IntentPullDownListener implements OnRefreshListener2 {

	final IntentListFragment fragment;

	IntentPullDownListener(IntentListFragment intentListFragment) {
		fragment = intentListFragment;
	}

	@Override
	public void onRefresh() {
		fragment.refreshView.post(new IntentPullDownRunnable(this));
	}
}
