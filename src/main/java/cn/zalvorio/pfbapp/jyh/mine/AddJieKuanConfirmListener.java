/*
 * Listener for the popup's first button: it calls the owner's startCamera first, then dismisses
 * the popup, reaching the owner through the popup's owner field.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

// 確認按鈕監聽器
final class AddJieKuanConfirmListener implements View.OnClickListener {
	final AddJieKuanPopupWindow popup;

	AddJieKuanConfirmListener(AddJieKuanPopupWindow addJieKuanPopupWindow) {
		this.popup = addJieKuanPopupWindow;
	}

	@Override
	public final void onClick(View view) {
		this.popup.owner.startCamera();
		this.popup.dismiss();
	}
}
