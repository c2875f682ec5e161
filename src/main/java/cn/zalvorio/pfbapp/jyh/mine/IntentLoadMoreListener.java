/*
 * Handles load-more on the intent list. It resets the refresh state, and when no load is pending
 * it moves pageNum forward by one and schedules a load.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class IntentLoadMoreListener implements OnLoadMoreListener2 {

	final IntentListFragment fragment;

	IntentLoadMoreListener(IntentListFragment intentListFragment) {
		fragment = intentListFragment;
	}

	@Override
	public void onLoadMore() {
		fragment.refreshView.setRefreshState(false, false);
		if (!fragment.loading) {
			fragment.pageNum++;
			fragment.scheduleLoad();
		}
	}
}
