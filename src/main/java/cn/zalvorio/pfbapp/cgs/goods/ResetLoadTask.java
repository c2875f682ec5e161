package cn.zalvorio.pfbapp.cgs.goods;

final class ResetLoadTask implements Runnable {
	final CommodityListFragment owner;

	ResetLoadTask(CommodityListFragment outer) {
		this.owner = outer;
	}

	@Override
	public final void run() {
		owner.loadMoreFooter.setVisibility(8);
		owner.showGoods();
	}
}
