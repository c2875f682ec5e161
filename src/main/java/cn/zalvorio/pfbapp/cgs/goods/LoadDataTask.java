package cn.zalvorio.pfbapp.cgs.goods;

final class LoadDataTask implements Runnable {
	final CommodityListFragment owner;

	LoadDataTask(CommodityListFragment outer) {
		this.owner = outer;
	}

	@Override
	public final void run() {
		owner.showGoods();
	}
}
