/*
 * Dismisses the goods-edit photo popup when its cancel button is clicked, and does nothing else.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.view.View;

final class GoodsEditPopupCancelListener implements View.OnClickListener {
	final GoodsEditPopup popup;

	GoodsEditPopupCancelListener(final GoodsEditPopup goodsEditPopup) {
		this.popup = goodsEditPopup;
	}

	public final void onClick(View view) {
		popup.dismiss();
	}
}
