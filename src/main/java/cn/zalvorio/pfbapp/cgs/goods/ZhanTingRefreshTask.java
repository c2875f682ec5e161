/*
 * Runnable for a pull refresh. It sets the refresh state and, if no load is running, resets
 * pageIndex to 1 and calls a().
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class ZhanTingRefreshTask implements Runnable {
	final ZhanTingRefreshListener listener;

	ZhanTingRefreshTask(final ZhanTingRefreshListener zhanTingRefreshListener) {
		this.listener = zhanTingRefreshListener;
	}

	@Override
	public final void run() {
		this.listener.goods.refreshView.setRefreshState(false, true);
		if (!this.listener.goods.loading) {
			this.listener.goods.pageIndex = 1;
			this.listener.goods.a();
		}
	}
}
