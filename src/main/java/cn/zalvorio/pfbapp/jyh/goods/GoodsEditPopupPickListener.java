/*
 * Camera button handler: it has the edit screen take a photo through takePhoto and then closes the
 * popup.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.view.View;

final class GoodsEditPopupPickListener implements View.OnClickListener {
	final GoodsEditPopup popup;

	GoodsEditPopupPickListener(final GoodsEditPopup goodsEditPopup) {
		this.popup = goodsEditPopup;
	}

	public final void onClick(View view) {
		popup.activity.takePhoto();
		popup.dismiss();
	}
}
