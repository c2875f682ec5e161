/*
 * Does the same work as PullRefreshRunnable for a pull-down. It marks the refresh state and
 * restarts from page 1 unless mLoading is set.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class RefreshListenerRunnable implements Runnable {

	final RefreshListener listener;
	
	RefreshListenerRunnable(RefreshListener listener) {
		this.listener = listener;
	}
	
	public final void run() {
		listener.fragment.mRefreshView.setRefreshState(false, true);
		if(!listener.fragment.mLoading) {
			listener.fragment.mPageNum = 1;
			listener.fragment.startLoading();
		}
	}
}
