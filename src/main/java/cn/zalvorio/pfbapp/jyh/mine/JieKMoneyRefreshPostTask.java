/*
 * Posted by JieKMoneyRefreshListener: updates refreshView's state, then, unless isLoadingMore is
 * set, resets currentPage to 1 and triggers the owner's delayed refresh.
 */
package cn.zalvorio.pfbapp.jyh.mine;

// 列表刷新延遲任務
final class JieKMoneyRefreshPostTask implements Runnable {
	final JieKMoneyRefreshListener listener;

	JieKMoneyRefreshPostTask(JieKMoneyRefreshListener jieKMoneyRefreshListener) {
		this.listener = jieKMoneyRefreshListener;
	}

	@Override
	public final void run() {
		this.listener.owner.refreshView.setRefreshState(false, true);
		if (!this.listener.owner.isLoadingMore) {
			this.listener.owner.currentPage = 1;
			this.listener.owner.delayedRefresh();
		}
	}
}
