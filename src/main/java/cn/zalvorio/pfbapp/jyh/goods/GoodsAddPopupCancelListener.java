/*
 * Dismisses the goods-add photo popup when its cancel button is clicked, and does nothing else.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.view.View;

final class GoodsAddPopupCancelListener implements View.OnClickListener {
	final GoodsAddPopup popup;

	GoodsAddPopupCancelListener(final GoodsAddPopup goodsAddPopup) {
		this.popup = goodsAddPopup;
	}

	public final void onClick(View view) {
		popup.dismiss();
	}
}
