/*
 * Opens TestPicActivity with a fixed PAGE extra of 8 for gallery picking, then dismisses the
 * popup.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.view.selectPic.TestPicActivity;

final class GoodsEditPopupGalleryListener implements View.OnClickListener {
	final GoodsEditPopup popup;

	GoodsEditPopupGalleryListener(final GoodsEditPopup goodsEditPopup) {
		this.popup = goodsEditPopup;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(popup.activity, TestPicActivity.class);
		intent.putExtra("PAGE", 8);
		popup.activity.startActivity(intent);
		popup.dismiss();
	}
}
