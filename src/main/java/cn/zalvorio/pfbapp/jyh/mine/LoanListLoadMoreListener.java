/*
 * Load-more handler for JYHMyJieKuanJk: it calls setRefreshState(false, false), and unless
 * isLoading is set it advances currentPage by one, for example 1 to 2, before calling onLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class LoanListLoadMoreListener implements OnLoadMoreListener2 {
	LoanListLoadMoreListener(JYHMyJieKuanJk activity) {
		this.activity = activity;
	}

	final JYHMyJieKuanJk activity;

	@Override
	public final void onLoadMore() {
		this.activity.refreshView.setRefreshState(false, false);
		if (!this.activity.isLoading) {
			this.activity.currentPage = (1 + this.activity.currentPage);
			this.activity.onLoadMore();
		}
	}
}
