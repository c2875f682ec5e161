/*
 * Runs a pull refresh: it calls setRefreshState(false, true), and unless a load is pending it
 * restarts at page 1 through loadMore, after which refreshData clears the old rows.
 */
package cn.zalvorio.pfbapp.jyh.mine;

@SuppressWarnings("unchecked")
final class IntentListRefreshTask implements Runnable {
	IntentListRefreshTask(IntentListRefreshListener listener) {
		this.listener = listener;
	}

	final IntentListRefreshListener listener;

	@Override
	public final void run() {
		this.listener.fragment.refreshLayout.setRefreshState(false, true);
		if (!this.listener.fragment.loading) {
			this.listener.fragment.pageNum = 1;
			this.listener.fragment.loadMore();
		}
	}
}
