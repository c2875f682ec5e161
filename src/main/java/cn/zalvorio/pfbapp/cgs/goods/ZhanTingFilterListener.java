/*
 * Area filter callback for CgsGoodsZhanTingGoods. It stores the choice as areaName and shows it on
 * viewRight's tab. It then reloads from page 1 while the refresh view shows its refreshing state.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.expandtabview.FilterListener;

final class ZhanTingFilterListener implements FilterListener {
	final CgsGoodsZhanTingGoods goods;

	ZhanTingFilterListener(final CgsGoodsZhanTingGoods goodsZhanting) {
		this.goods = goodsZhanting;
	}

	@Override
	public final void onFilterSelected(String showText) {
		System.out.println("======================" + showText);
		this.goods.areaName = showText;
		this.goods
				.updateTabTitle(this.goods.viewRight, showText);
		this.goods.adapter.clear();
		this.goods.refreshView.setRefreshState(false, true);
		// The fetch runs synchronously inside addAll, so finishRefresh runs only after the new
		// items are in the adapter.
		this.goods.adapter.addAll(this.goods
				.httpcommodityPageInfoListByParamUrl(String.valueOf(this.goods.pageIndex = 1)));
		this.goods.refreshView.finishRefresh();
	}
}
