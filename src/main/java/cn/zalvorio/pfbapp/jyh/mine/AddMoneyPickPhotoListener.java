/*
 * Gallery button handler for AddMoneyPopupWindow. It starts an image pick from the popup's owner
 * activity under the request code given at construction, then dismisses the popup.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

// 相冊按鈕監聽器
final class AddMoneyPickPhotoListener implements View.OnClickListener {
	final AddMoneyPopupWindow popup;
	private final int requestCode;

	AddMoneyPickPhotoListener(AddMoneyPopupWindow addMoneyPopupWindow, int requestCode) {
		this.popup = addMoneyPopupWindow;
		this.requestCode = requestCode;
	}

	@Override
	public final void onClick(View view) {
		// Opens the gallery; the picked image comes back to onActivityResult under requestCode.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The owner activity, not the popup, receives the result.
		this.popup.owner.startActivityForResult(intent, this.requestCode);
		this.popup.dismiss();
	}
}
