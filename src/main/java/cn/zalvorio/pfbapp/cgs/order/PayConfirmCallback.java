/*
 * Confirming calls payByIntent with 9 and shows a toast only when it returns 0, then finishes the
 * activity and dismisses the dialog; cancelling only dismisses the dialog.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.widget.Toast;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class PayConfirmCallback implements DialogListener {
	final CGSOrderPayMethod payMethod;

	PayConfirmCallback(CGSOrderPayMethod payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public final void onConfirm() {
		if (payMethod.payByIntent("9", "").equals("0")) {
			Toast.makeText(payMethod, "", Toast.LENGTH_SHORT).show();
		}
		payMethod.finish();
		payMethod.payDialog.dismiss();
	}

	@Override
	public final void onCancel() {
		payMethod.payDialog.dismiss();
	}
}
