/*
 * Runnable for a pull refresh. It sets the refresh state and, if nothing is loading, resets page
 * to 1 and calls beginLoadMore.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class CuxiaoRefreshTask implements Runnable {
	final CuxiaoRefreshListener listener;

	CuxiaoRefreshTask(CuxiaoRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.goods.refreshView.setRefreshState(false, true);
		if (!this.listener.goods.loading) {
			this.listener.goods.page = 1;
			this.listener.goods.beginLoadMore();
		}
	}
}
