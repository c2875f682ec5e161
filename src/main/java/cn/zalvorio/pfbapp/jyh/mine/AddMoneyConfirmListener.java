package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

// 確認按鈕監聽器
final class AddMoneyConfirmListener implements View.OnClickListener {
	final AddMoneyPopupWindow popup;
	private final int requestCode;

	AddMoneyConfirmListener(AddMoneyPopupWindow addMoneyPopupWindow, int requestCode) {
		this.popup = addMoneyPopupWindow;
		this.requestCode = requestCode;
	}

	@Override
	public final void onClick(View view) {
		// The camera starts before the popup closes; requestCode is the cameraRequestCode passed to the popup.
		this.popup.owner.startCamera(this.requestCode);
		this.popup.dismiss();
	}
}
