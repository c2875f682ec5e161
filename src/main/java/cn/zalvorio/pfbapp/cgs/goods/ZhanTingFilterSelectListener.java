package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.expandtabview.FilterSelectListener;

final class ZhanTingFilterSelectListener implements FilterSelectListener {
	final CgsGoodsZhanTingGoods goods;

	ZhanTingFilterSelectListener(final CgsGoodsZhanTingGoods goodsZhanting) {
		this.goods = goodsZhanting;
	}

	@Override
	public final void onFilterSelected(String s) {
		System.out.println("======================" + s);
		this.goods.commType = s;
		CgsGoodsZhanTingGoods
				.access$3900(this.goods, this.goods.classTab, s);
		this.goods.goodsAdapter.clear();
		this.goods.goodsAdapter.addItems(this.goods
				.loadGoods(String.valueOf(this.goods.pageIndex)));
	}
}
