/*
 * Calls setRefreshState(false, true). Then, unless a load is pending, it sets pageNum to 1 and
 * schedules a fresh load of the intent list.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class IntentPullDownRunnable implements Runnable {

	final IntentPullDownListener listener;

	IntentPullDownRunnable(IntentPullDownListener pullDownListener) {
		listener = pullDownListener;
	}

	public void run() {
		listener.fragment.refreshView.setRefreshState(false, true);
		if (!listener.fragment.loading) {
			listener.fragment.pageNum = 1;
			listener.fragment.scheduleLoad();
		}
	}
}
