/*
 * Listener for the activity's cancel-order dialog. Both buttons dismiss it, and only confirm goes
 * on to cancelOrder.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class FriendCallbackDialogCallback implements DialogListener {
    final CopyOfCGSOrderHandleFragmentDetailNew activity;

    FriendCallbackDialogCallback(CopyOfCGSOrderHandleFragmentDetailNew activity) {
        this.activity = activity;
    }

    public final void onConfirm() {
        // The dialog is closed before the cancel work starts.
        this.activity.cancelDialog.dismiss();
        CopyOfCGSOrderHandleFragmentDetailNew.cancelOrder(this.activity);
    }

    public final void onCancel() {
        this.activity.cancelDialog.dismiss();
    }
}
