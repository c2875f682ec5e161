/*
 * Handles taps inside the photo-source popup of SCMessageFloorDetail. It closes picPopup, then
 * launches the camera with output to imageUri or the gallery picker limited to images.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class FloorDetailPickerListener implements View.OnClickListener {
	Intent intent;

	FloorDetailPickerListener(SCMessageFloorDetail scMessageFloorDetail) {
		activity = scMessageFloorDetail;
	}

	@Override
	public final void onClick(View v) {
		// This relies on FloorDetailPopupListener having created picPopup first.
		activity.picPopup.dismiss();
		switch (v.getId()) {
		case R.id.btn_camera:
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
			// The camera result returns with code 23 and an album pick with code 17, so the
			// activity's result handling must keep these two values apart.
			activity.startActivityForResult(intent, 23);
			break;
		case R.id.btn_album:
			intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);
			intent.setType("image/*");// 选择图片
			activity.startActivityForResult(intent, 17);
			break;
		default:
			break;
		}
	}

	final SCMessageFloorDetail activity;
}
