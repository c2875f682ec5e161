/*
 * Runs the posted refresh for CgsGoodsBaokuanGood. It updates the refresh view's state and then,
 * unless a load is already in progress, goes back to page 1 and starts a reload.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class BaokuanRefreshTask implements Runnable {
	final BaokuanRefreshListener listener;

	BaokuanRefreshTask(BaokuanRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.owner.refreshView.setRefreshState(false, true);
		if (!listener.owner.loading) {
			listener.owner.currentPage = 1;
			listener.owner.startRefresh();
		}
	}
}
