/*
 * Loads the first page: it updates refreshView's state and, unless loading is set, resets pageNum
 * to 1 and calls onLoadMore.
 */
package cn.zalvorio.pfbapp.jyh.mine;

// 数据加载初始化任务
final class MoneyInitTask implements Runnable {
	final JYHMyFinanceMoney owner;

	MoneyInitTask(JYHMyFinanceMoney jYHMyFinanceMoney) {
		this.owner = jYHMyFinanceMoney;
	}

	@Override
	public final void run() {
		this.owner.refreshView.setRefreshState(false, true);
		if (!this.owner.loading) {
			this.owner.pageNum = 1;
			this.owner.onLoadMore();
		}
	}
}
