package cn.zalvorio.pfbapp.cgs.goods;

final class PeerLoadDataTask implements Runnable {
	final PeerGoodsListFragment fragment;

	PeerLoadDataTask(PeerGoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadData();
	}
}
