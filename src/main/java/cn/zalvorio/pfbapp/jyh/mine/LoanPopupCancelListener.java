/*
 * Cancel button handler for LoanAddPopupWindow; it only dismisses the popup and makes no call into
 * the activity.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

final class LoanPopupCancelListener implements View.OnClickListener {
	LoanPopupCancelListener(LoanAddPopupWindow popup) {
		this.popup = popup;
	}

	final LoanAddPopupWindow popup;

	@Override
	public final void onClick(View view) {
		popup.dismiss();
	}
}
