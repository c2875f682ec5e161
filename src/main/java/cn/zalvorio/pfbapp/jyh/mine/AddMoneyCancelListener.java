/*
 * Third-button listener for AddMoneyPopupWindow: it only closes the popup and leaves the owner
 * screen untouched.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

// 取消按鈕監聽器
final class AddMoneyCancelListener implements View.OnClickListener {
	final AddMoneyPopupWindow popup;

	AddMoneyCancelListener(AddMoneyPopupWindow addMoneyPopupWindow) {
		this.popup = addMoneyPopupWindow;
	}

	@Override
	public final void onClick(View view) {
		this.popup.dismiss();
	}
}
