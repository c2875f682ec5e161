/*
 * Handles taps in the edit screen's photo grid. A tap on the cell just past the last loaded bitmap
 * opens the photo popup anchored on picGrid, and any other position opens PhotoActivity for that
 * image.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;
import cn.zalvorio.pfbapp.view.selectPic.PhotoActivity;

final class GoodsEditPhotoListener implements AdapterView.OnItemClickListener {
	final JYHGoodsEditActivity activity;

	GoodsEditPhotoListener(final JYHGoodsEditActivity goodsEditActivity) {
		this.activity = goodsEditActivity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// With 3 entries in BitmapLoader.bitmaps, position 3 is the extra cell and opens the
		// popup, while positions 0 to 2 open the viewer.
		if (position == BitmapLoader.bitmaps.size()) {
			new GoodsEditPopup(activity, activity, activity.picGrid);
		} else {
			Intent intent = new Intent(activity, PhotoActivity.class);
			intent.putExtra("", position);
			activity.startActivity(intent);
		}
	}
}
