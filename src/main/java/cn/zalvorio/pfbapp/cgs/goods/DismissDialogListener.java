package cn.zalvorio.pfbapp.cgs.goods;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final CopyOfCGSGoodsDetailActivity activity;

	DismissDialogListener(final CopyOfCGSGoodsDetailActivity paramCGSGoodsDetailActivity) {
		this.activity = paramCGSGoodsDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
