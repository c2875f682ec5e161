/*
 * Posted from onResume. It reloads the intent list from page 1 whenever the fragment resumes,
 * unless a load is already pending.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class IntentResumeRefresh implements Runnable {

	final IntentListFragment fragment;

	IntentResumeRefresh(IntentListFragment intentListFragment) {
		fragment = intentListFragment;
	}

	public void run() {
		fragment.refreshView.setRefreshState(false,
				true);
		if (!fragment.loading) {
			fragment.pageNum = 1;
			fragment.scheduleLoad();
		}
	}
}
