package cn.zalvorio.pfbapp.cgs.myselfe;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

/**
 * Pull-down on the feedback list: reloads from page 1 unless a load is already running.
 */
final class PullRefreshListener implements OnRefreshListener2 {

	final CGSMyHelpMsgRecord owner;

	PullRefreshListener(CGSMyHelpMsgRecord owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh() {
		owner.refreshView.setRefreshState(false, true);
		if (!owner.loading) {
			owner.currentPage = 1;
			owner.beginLoadMore();
		}
	}
}
