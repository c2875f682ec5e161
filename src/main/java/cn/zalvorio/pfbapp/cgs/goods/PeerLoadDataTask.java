package cn.zalvorio.pfbapp.cgs.goods;

final class PeerLoadDataTask implements Runnable {
	final PeerGoodsListFragment fragment;

	PeerLoadDataTask(PeerGoodsListFragment outer) {
		this.fragment = outer;
	}

	@Override
	public final void run() {
		fragment.loadData();
	}
}
