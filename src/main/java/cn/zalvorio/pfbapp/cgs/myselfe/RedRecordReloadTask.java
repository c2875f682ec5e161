/*
 * Runnable that only calls the owner's finishLoad and leaves the footer unchanged.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

public class RedRecordReloadTask implements Runnable {
	final CGSMyRedRecord owner;
	public RedRecordReloadTask(CGSMyRedRecord owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		owner.finishLoad();
	}
}
