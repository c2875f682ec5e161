/*
 * Runnable that only calls the owner's finishLoad and leaves the load-more footer as it is.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

public class HelpMsgReloadTask implements Runnable {
	final CGSMyHelpMsgRecord owner;
	public HelpMsgReloadTask(CGSMyHelpMsgRecord owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		owner.finishLoad();
	}
}
