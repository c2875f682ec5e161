/*
 * Posted refresh step for PeerGoodsListFragment. It updates the refresh view state and, if no load
 * is pending, goes back to page 1 and schedules a delayed load.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class PeerRefreshTask implements Runnable {
	final PeerRefreshListener listener;

	PeerRefreshTask(PeerRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.fragment.refreshView.setRefreshState(false, true);
		if (!listener.fragment.loading) {
			listener.fragment.pageNum = 1;
			listener.fragment.scheduleLoad();
		}
	}
}
