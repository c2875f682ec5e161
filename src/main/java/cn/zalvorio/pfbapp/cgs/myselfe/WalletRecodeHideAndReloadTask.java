/*
 * Runnable that hides the owner's load-more footer and then calls the owner's finishLoad.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;

public class WalletRecodeHideAndReloadTask implements Runnable {
	final CGSMyWangCaiMyWalletRecode owner;
	public WalletRecodeHideAndReloadTask(CGSMyWangCaiMyWalletRecode owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		owner.loadMoreFooter.setVisibility(View.GONE);
		owner.finishLoad();
	}
}
