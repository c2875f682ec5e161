/*
 * Confirm button handler: it passes its stored index to the owning activity's openCamera, then
 * dismisses the popup, so the camera call runs first.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

final class LoanPopupConfirmListener implements View.OnClickListener {
	private final int index;

	LoanPopupConfirmListener(LoanAddPopupWindow popup, int index) {
		this.popup = popup;
		this.index = index;
	}

	final LoanAddPopupWindow popup;

	@Override
	public final void onClick(View view) {
		popup.activity.openCamera(this.index);
		popup.dismiss();
	}
}
