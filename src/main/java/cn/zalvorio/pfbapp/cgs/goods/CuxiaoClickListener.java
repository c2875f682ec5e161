/*
 * Click listener that calls showAreaPopup on CgsGoodsCuxiaoGoods for every click on the view it is
 * attached to.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class CuxiaoClickListener implements View.OnClickListener {
	final CgsGoodsCuxiaoGoods goods;

	CuxiaoClickListener(CgsGoodsCuxiaoGoods goods) {
		this.goods = goods;
	}

	@Override
	public final void onClick(View v) {
		this.goods.showAreaPopup();
	}
}
