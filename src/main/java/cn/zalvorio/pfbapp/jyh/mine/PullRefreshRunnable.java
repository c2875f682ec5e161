/*
 * Posted from onResume. It shows the refresh state and, unless a load is pending, reloads the
 * fragment from page 1.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class PullRefreshRunnable implements Runnable {
	final InvestListFragment fragment;
	PullRefreshRunnable(InvestListFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		fragment.mRefreshView.setRefreshState(false, true);
		if(!fragment.mLoading) {
			fragment.mPageNum = 1;
			fragment.startLoading();
		}
	}
}
