/*
 * On a pull-down refresh, posts a RefreshFirstPageOnResume runnable to the list view so the reload
 * runs from the UI thread's queue.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnPullDownListener;

final class RefreshListener implements OnPullDownListener {
	final CGSOrderSubmitActivity activity;

	RefreshListener(CGSOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.listView.post(new RefreshFirstPageOnResume(this));
	}
}
