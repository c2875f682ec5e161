package cn.zalvorio.pfbapp.cgs.myselfe;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

/**
 * Scrolling to the end of the feedback list loads the next page; the page advances only when no
 * load is running.
 */
final class LoadMoreListener implements OnLoadMoreListener2 {

	final CGSMyHelpMsgRecord owner;

	LoadMoreListener(CGSMyHelpMsgRecord owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoadMore() {
		owner.refreshView.setRefreshState(false, false);
		if (!owner.loading) {
			owner.currentPage = owner.currentPage + 1;
			owner.beginLoadMore();
		}
	}
}
