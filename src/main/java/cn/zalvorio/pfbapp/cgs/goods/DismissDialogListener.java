/*
 * Dialog button handler that dismisses its dialog on a click on any button it is set on, with no
 * other effect.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final CopyOfCGSGoodsDetailActivity activity;

	DismissDialogListener(final CopyOfCGSGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
