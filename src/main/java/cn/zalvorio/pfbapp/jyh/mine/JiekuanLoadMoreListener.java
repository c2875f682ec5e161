/*
 * On load-more, resets refreshView's state. Then, unless loading is set, it increments pageNum and
 * calls the owner's onLoadMore to fetch that page.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

// 列表加载更多监听器
final class JiekuanLoadMoreListener implements OnLoadMoreListener2 {
	final JYHMyFinanceJiekuan owner;

	JiekuanLoadMoreListener(JYHMyFinanceJiekuan jYHMyFinanceJiekuan) {
		this.owner = jYHMyFinanceJiekuan;
	}

	@Override
	public final void onLoadMore() {
		this.owner.refreshView.setRefreshState(false, false);
		if (!this.owner.loading) {
			this.owner.pageNum = this.owner.pageNum + 1;
			this.owner.onLoadMore();
		}
	}
}
