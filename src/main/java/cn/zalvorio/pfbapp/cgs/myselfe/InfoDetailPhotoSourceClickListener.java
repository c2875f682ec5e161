/*
 * Handles the picture-source popup's buttons. The camera button starts image capture with request
 * code 23 and writes the result to the activity's photoUri; the pick button opens an image picker
 * with request code 17.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.R;

public class InfoDetailPhotoSourceClickListener implements OnClickListener {
	final CGSMyInfoDetailActivity activity;
	Intent pickIntent;

	public InfoDetailPhotoSourceClickListener(CGSMyInfoDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// 隐藏弹出窗口
		activity.picPopup.dismiss();
		switch (v.getId()) {
		case R.id.btn_take_phone:
			// 拍照
			pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
			activity.startActivityForResult(pickIntent,
					23);
			break;
		case R.id.btn_pick_photo:
			pickIntent = new Intent();
			pickIntent.setAction(Intent.ACTION_PICK);
			pickIntent.setType("image/*");
			activity.startActivityForResult(pickIntent,
					17);
			break;
		default:
			break;
		}
	}

}
