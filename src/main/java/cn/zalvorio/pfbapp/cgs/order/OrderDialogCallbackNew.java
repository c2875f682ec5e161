package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.ConfirmDialog;

/**
 * 订单对话框的回调函数
 */
final class OrderDialogCallbackNew implements ConfirmDialog.DialogListener {
	final CGSOrderHandleFragmentDetailNew fragment;

	OrderDialogCallbackNew(
			CGSOrderHandleFragmentDetailNew cgsorderhandlefragmentdetail) {
		fragment = cgsorderhandlefragmentdetail;
	}

	/**
	 * Confirm dismisses cancelDialog and then cancels the order; onCancel only dismisses.
	 */
	@Override
	public void onSuccess() {
		fragment.cancelDialog.dismiss();
		fragment.cancelOrder();
	}

	@Override
	public void onCancel() {
		fragment.cancelDialog.dismiss();
	}

}
