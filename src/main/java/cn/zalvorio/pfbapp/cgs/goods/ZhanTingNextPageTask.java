package cn.zalvorio.pfbapp.cgs.goods;

final class ZhanTingNextPageTask implements Runnable {
	final CgsGoodsZhanTingAcitivity acitivity;

	ZhanTingNextPageTask(final CgsGoodsZhanTingAcitivity acitivity) {
		this.acitivity = acitivity;
	}

	@Override
	public final void run() {
		this.acitivity.page = (1 + this.acitivity.page);
		String.valueOf(this.acitivity.page);
		this.acitivity.loadData();
		CgsGoodsZhanTingAcitivity.access$4300(this.acitivity);
		this.acitivity.adapter.notifyDataSetChanged();
	}
}
