/*
 * Posted refresh step for GoodsListFragment. It updates the refresh view state and, unless a load
 * is pending, resets to page 1 and schedules a delayed load.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class RefreshTask implements Runnable {
	final RefreshListener listener;

	RefreshTask(RefreshListener listener) {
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
