/*
 * Handles load-more from the refresh layout: it calls setRefreshState(false, false), and unless a
 * load is pending it advances pageNum by one, for example 2 to 3, then calls the fragment's
 * loadMore.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class IntentListLoadMoreListener implements OnLoadMoreListener2 {
	IntentListLoadMoreListener(IntentListFragment2 fragment) {
		this.fragment = fragment;
	}

	final IntentListFragment2 fragment;

	@Override
	public final void onLoadMore() {
		this.fragment.refreshLayout.setRefreshState(false, false);
		if (!this.fragment.loading) {
			this.fragment.pageNum = (1 + this.fragment.pageNum);
			this.fragment.loadMore();
		}
	}
}
