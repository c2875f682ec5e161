/*
 * Resets the list's refresh state on every load-more request. Unless a load is already running, it
 * advances currentPage by one and starts loading; during a load the request is dropped and the
 * page stays the same.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

public class RedRecordLoadMoreListener implements OnLoadMoreListener2 {
	final CGSMyRedRecord owner;
	public RedRecordLoadMoreListener(CGSMyRedRecord owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onLoadMore() {
		owner.listView.setRefreshState(false, false);
		if (!owner.loading) {
			owner.currentPage = owner.currentPage + 1;
			owner.beginLoadMore();
		}
	}
	
}
