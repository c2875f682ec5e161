/*
 * Resets the list's refresh state and then, unless a load is running, returns currentPage to 1 and
 * starts loading. It reaches the owner through its listener.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

public class RedRecordRefreshTask implements Runnable {
	final RedRecordRefreshListener listener;
	public RedRecordRefreshTask(RedRecordRefreshListener listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		listener.owner.listView.setRefreshState(false, true);
		if (!listener.owner.loading) {
			listener.owner.currentPage = 1;
			listener.owner.beginLoadMore();
		}
	}
	
}
