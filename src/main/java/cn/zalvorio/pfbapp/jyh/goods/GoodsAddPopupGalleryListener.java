/*
 * Opens TestPicActivity to pick images from the gallery, then dismisses the popup.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.view.selectPic.TestPicActivity;

final class GoodsAddPopupGalleryListener implements View.OnClickListener {
	final GoodsAddPopup popup;

	GoodsAddPopupGalleryListener(final GoodsAddPopup goodsAddPopup) {
		this.popup = goodsAddPopup;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(popup.activity, TestPicActivity.class);
		// The PAGE limit is read from the add screen's maxPics; the edit popup passes a fixed 8
		// instead.
		intent.putExtra("PAGE", popup.activity.maxPics);
		popup.activity.startActivity(intent);
		popup.dismiss();
	}
}
