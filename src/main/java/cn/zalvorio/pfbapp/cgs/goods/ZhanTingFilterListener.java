package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.expandtabview.FilterListener;

final class ZhanTingFilterListener implements FilterListener {
	final CgsGoodsZhanTingGoods goods;

	ZhanTingFilterListener(final CgsGoodsZhanTingGoods goodsZhanting) {
		this.goods = goodsZhanting;
	}

	@Override
	public final void onFilterSelected(String s) {
		System.out.println("======================" + s);
		this.goods.areaName = s;
		CgsGoodsZhanTingGoods
				.access$3900(this.goods, this.goods.sortTab, s);
		this.goods.goodsAdapter.clear();
		this.goods.goodsAdapter.addItems(this.goods
				.loadGoods(String.valueOf(this.goods.pageIndex)));
	}
}
