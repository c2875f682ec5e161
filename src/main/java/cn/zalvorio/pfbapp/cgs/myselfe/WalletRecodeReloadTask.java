/*
 * Runnable that only calls the owner's finishLoad and leaves the load-more footer as it is.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

public class WalletRecodeReloadTask implements Runnable {
	final CGSMyWangCaiMyWalletRecode owner;
	public WalletRecodeReloadTask(CGSMyWangCaiMyWalletRecode owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		owner.finishLoad();
	}
}
