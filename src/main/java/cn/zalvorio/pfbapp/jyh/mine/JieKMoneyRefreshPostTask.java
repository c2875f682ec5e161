package cn.zalvorio.pfbapp.jyh.mine;

// 列表刷新延遲任務
final class JieKMoneyRefreshPostTask implements Runnable {
	final JieKMoneyRefreshListener listener;

	JieKMoneyRefreshPostTask(JieKMoneyRefreshListener jieKMoneyRefreshListener) {
		this.listener = jieKMoneyRefreshListener;
	}

	@Override
	public final void run() {
		// The reset to page 1 is skipped while a load is already running.
		this.listener.owner.listView.setLoadState(false, true);
		if (!this.listener.owner.isLoading) {
			this.listener.owner.page = 1;
			this.listener.owner.loadData();
		}
	}
}
