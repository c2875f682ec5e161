/*
 * Handles both buttons of the tip dialog on CGSGoodsDetailActivity. Either button dismisses the
 * popup, and confirming also sends the friend request through addFriend and shows a toast for the
 * result.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.widget.Toast;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class FriendRequestCallback implements DialogListener {
	final CGSGoodsDetailActivity activity;

	FriendRequestCallback(CGSGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.tipPopup.dismiss();
		String result = activity.addFriend();
		// The string returned by addFriend chooses the toast: "0" means the request was sent, "2"
		// means one is already pending, and "3" means it failed; any other value shows no toast.
		if (result.equals("0")) {
			Toast.makeText(activity, "好友申请已发送!", Toast.LENGTH_SHORT).show();
		} else if (result.equals("2")) {
			Toast.makeText(activity, "好友申请已经发送，请耐心等待!",Toast.LENGTH_SHORT).show();
		} else if (result.equals("3")) {
			Toast.makeText(activity, "好友申请发送失败!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onCancel() {
		activity.tipPopup.dismiss();
	}
}
