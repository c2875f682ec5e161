/*
 * Resets the list's refresh state on every load-more request. Only when no load is running does it
 * move currentPage forward by one and start loading.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

public class WalletRecodeLoadMoreListener implements OnLoadMoreListener2 {
	final CGSMyWangCaiMyWalletRecode owner;
	public WalletRecodeLoadMoreListener(CGSMyWangCaiMyWalletRecode owner) {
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
