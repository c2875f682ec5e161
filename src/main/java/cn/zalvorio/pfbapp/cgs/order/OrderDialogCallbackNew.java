/*
 * Callback for the cancel-order dialog on the new order detail screen. Both buttons dismiss it,
 * and only confirm goes on to the static cancelOrder.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

/**
 * 订单对话框的回调函数
 */
final class OrderDialogCallbackNew implements DialogListener {
	final CGSOrderHandleFragmentDetailNew fragment;

	OrderDialogCallbackNew(
			CGSOrderHandleFragmentDetailNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		fragment.cancelDialog.dismiss();
		CGSOrderHandleFragmentDetailNew.cancelOrder(fragment);
	}

	@Override
	public void onCancel() {
		fragment.cancelDialog.dismiss();
	}

}
