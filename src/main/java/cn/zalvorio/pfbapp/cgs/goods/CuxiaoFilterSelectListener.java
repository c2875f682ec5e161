/*
 * Filter callback that stores the chosen text as commType and shows it on filterMenu's tab. It
 * then replaces the adapter's items with loadGoods for the current page, which is not reset to 1.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.expandtabview.FilterSelectListener;

final class CuxiaoFilterSelectListener implements FilterSelectListener {
	final CgsGoodsCuxiaoGoods goods;

	CuxiaoFilterSelectListener(final CgsGoodsCuxiaoGoods goods) {
		this.goods = goods;
	}

	@Override
	public final void onFilterSelected(String showText) {
		this.goods.commType = showText;
		this.goods
				.updateTabTitle(this.goods.filterMenu, showText);
		this.goods.adapter.clear();
		this.goods.adapter.addAll(this.goods.loadGoods(String
				.valueOf(this.goods.page)));
	}
}
