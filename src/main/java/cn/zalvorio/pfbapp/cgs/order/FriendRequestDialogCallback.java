/*
 * Listener for the add-friend dialog of CopyOfCGSOrderHandleFragmentDetailNew. Confirm dismisses
 * the dialog, calls requestAddFriend and shows a short toast picked by the returned code; cancel
 * only dismisses.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.widget.Toast;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class FriendRequestDialogCallback implements DialogListener {
    final CopyOfCGSOrderHandleFragmentDetailNew activity;

    FriendRequestDialogCallback(CopyOfCGSOrderHandleFragmentDetailNew activity) {
        this.activity = activity;
    }

    public final void onConfirm() {
        this.activity.friendDialog.dismiss();
        String retCode = this.activity.requestAddFriend();
        // Code "0" means sent, "2" means already sent and waiting, and "3" means failed. Any other
        // code shows no toast.
        if(retCode.equals("0")) {
            Toast.makeText(this.activity, "好友申请已发送!", Toast.LENGTH_SHORT).show();
        }
        else if(retCode.equals("2")) {
            Toast.makeText(this.activity, "好友申请已经发送，请耐心等待!", Toast.LENGTH_SHORT).show();
        }
        else if(retCode.equals("3")) {
            Toast.makeText(this.activity, "好友申请发送失败!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void onCancel() {
        this.activity.friendDialog.dismiss();
    }
}
