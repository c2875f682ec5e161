/*
 * On pull-to-refresh, this posts a WalletRecodeRefreshTask to the list view, so the reload runs
 * later from the UI thread's queue.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

public class WalletRecodeRefreshListener implements OnRefreshListener2 {

	final CGSMyWangCaiMyWalletRecode owner;

	public WalletRecodeRefreshListener(CGSMyWangCaiMyWalletRecode owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh() {
		owner.listView.post(new WalletRecodeRefreshTask(this));
	}
}
