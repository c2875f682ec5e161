package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

// 確認按鈕監聽器
final class AddMoneyConfirmListener implements View.OnClickListener {
	final AddMoneyPopupWindow popup;
	private final int position;

	AddMoneyConfirmListener(AddMoneyPopupWindow addMoneyPopupWindow, int i) {
		this.popup = addMoneyPopupWindow;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		// The camera starts before the popup closes; position is the i2 passed to the popup.
		this.popup.owner.startCamera(this.position);
		this.popup.dismiss();
	}
}
