package cn.zalvorio.pfbapp.cgs.goods;

final class ZhanTingResetTask implements Runnable {
	final CgsGoodsZhanTingAcitivity acitivity;

	ZhanTingResetTask(final CgsGoodsZhanTingAcitivity activity) {
		this.acitivity = activity;
	}

	@Override
	public final void run() {
		this.acitivity.adapter.items.clear();
		this.acitivity.page = 1;
		String.valueOf(this.acitivity.page);
		this.acitivity.loadData();
		CgsGoodsZhanTingAcitivity.access$4300(this.acitivity);
		this.acitivity.listView.setLoadMoreEnabled(true);
		this.acitivity.adapter.notifyDataSetChanged();
	}
}
