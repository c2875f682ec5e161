/*
 * Callback for the cancel-order confirmation dialog. Both buttons dismiss it, and only confirm
 * then runs the fragment's static cancelOrder with this fragment.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

/**
 * 订单对话框的回调函数
 */
final class OrderDialogCallback implements DialogListener {
    final CGSOrderHandleFragmentDetail fragment;

    OrderDialogCallback(CGSOrderHandleFragmentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.cancelDialog.dismiss();
        CGSOrderHandleFragmentDetail.cancelOrder(fragment);
    }

    @Override
    public void onCancel() {
        fragment.cancelDialog.dismiss();
    }

}
