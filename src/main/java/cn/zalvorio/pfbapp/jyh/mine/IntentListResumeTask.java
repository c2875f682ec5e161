/*
 * Posted from onResume. Like the pull refresh task, it calls setRefreshState(false, true), and
 * unless a load is pending it reloads from page 1.
 */
package cn.zalvorio.pfbapp.jyh.mine;

@SuppressWarnings("unchecked")
final class IntentListResumeTask implements Runnable {
	IntentListResumeTask(IntentListFragment2 fragment) {
		this.fragment = fragment;
	}

	final IntentListFragment2 fragment;

	@Override
	public final void run() {
		this.fragment.refreshLayout.setRefreshState(false, true);
		if (!this.fragment.loading) {
			this.fragment.pageNum = 1;
			this.fragment.loadMore();
		}
	}
}
