/*
 * Handles the two source buttons of the owner's picPopup. The camera button starts an image
 * capture that writes to photoUri, with request code 23. The album button starts an image pick,
 * with request code 17. The owner's activity result carries these codes.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.R;

// 照片來源選擇器點擊事件監聽器
final class InfoDetailSourceClickListener implements View.OnClickListener {
	final JYHMyInfoDetailActivity owner;
	Intent intent;

	InfoDetailSourceClickListener(JYHMyInfoDetailActivity jYHMyInfoDetailActivity) {
		this.owner = jYHMyInfoDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		// The popup closes on any click, including ids that match neither button.
		this.owner.picPopup.dismiss();
		switch (view.getId()) {
		case R.id.btn_camera:
			this.intent = new Intent("android.media.action.IMAGE_CAPTURE");
			this.intent.putExtra("output", this.owner.photoUri);
			this.owner.startActivityForResult(this.intent, 23);
			return;
		case R.id.btn_album:
			this.intent = new Intent();
			this.intent.setAction("android.intent.action.PICK");
			this.intent.setType("image/*");
			this.owner.startActivityForResult(this.intent, 17);
			return;
		default:
		}
	}
}
