package cn.zalvorio.pfbapp.cgs.goods;

final class LoadGoodsTask implements Runnable {
	final GoodsListFragment fragment;

	LoadGoodsTask(GoodsListFragment outer) {
		this.fragment = outer;
	}

	@Override
	public final void run() {
		fragment.loadData();
	}
}
