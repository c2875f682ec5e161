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
		this.goods
				.updateTabTitle(this.goods.viewMiddle, s);
		this.goods.adapter.clear();
		this.goods.adapter.addAll(this.goods
				.httpcommodityPageInfoListByParamUrl(String.valueOf(this.goods.pageIndex)));
	}
}
