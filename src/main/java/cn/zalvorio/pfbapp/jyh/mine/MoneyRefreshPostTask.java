/*
 * Posted by MoneyRefreshListener: updates refreshView's state and, unless loading is set, restarts
 * paging at page 1 through the owner's onLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.mine;

// 列表刷新延遲任務
final class MoneyRefreshPostTask implements Runnable {
	final MoneyRefreshListener listener;

	MoneyRefreshPostTask(MoneyRefreshListener moneyRefreshListener) {
		this.listener = moneyRefreshListener;
	}

	@Override
	public final void run() {
		this.listener.owner.refreshView.setRefreshState(false, true);
		if (!this.listener.owner.loading) {
			this.listener.owner.pageNum = 1;
			this.listener.owner.onLoadMore();
		}
	}
}
