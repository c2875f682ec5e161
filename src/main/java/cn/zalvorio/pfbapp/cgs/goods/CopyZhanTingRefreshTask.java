/*
 * Runnable posted on pull-to-refresh. It sets the refresh view's state and, if the activity is not
 * loading, resets pageIndex to 1 and calls a(); during a load it does nothing more.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class CopyZhanTingRefreshTask implements Runnable {
	final CopyZhanTingRefreshListener listener;

	CopyZhanTingRefreshTask(final CopyZhanTingRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.acitivity.refreshView.setRefreshState(false, true);
		if (!this.listener.acitivity.loading) {
			this.listener.acitivity.pageIndex = 1;
			this.listener.acitivity.a();
		}
	}
}
