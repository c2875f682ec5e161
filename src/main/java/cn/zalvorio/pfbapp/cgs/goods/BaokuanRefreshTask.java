package cn.zalvorio.pfbapp.cgs.goods;

final class BaokuanRefreshTask implements Runnable {
	final BaokuanRefreshListener owner;

	BaokuanRefreshTask(BaokuanRefreshListener outer) {
		this.owner = outer;
	}

	@Override
	public final void run() {
		owner.owner.refreshView.setRefreshState(false, true);
		if (!owner.owner.loading) {
			owner.owner.currentPage = 1;
			owner.owner.startRefresh();
		}
	}
}
