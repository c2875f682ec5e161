/*
 * Camera button handler: it has the add screen take a photo through capturePhoto and then closes
 * the popup.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.view.View;

final class GoodsAddPopupPickListener implements View.OnClickListener {
	final GoodsAddPopup popup;

	GoodsAddPopupPickListener(final GoodsAddPopup goodsAddPopup) {
		this.popup = goodsAddPopup;
	}

	public final void onClick(View view) {
		popup.activity.capturePhoto();
		popup.dismiss();
	}
}
