/*
 * Callback for the add-friend dialog on the new order detail screen. Either button closes the
 * dialog; confirm then sends the friend request and turns the returned status code into a short
 * toast.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.widget.Toast;
import cn.zalvorio.pfbapp.view.dialog.DialogListener;

/**
 * 朋友申请的回调函数
 */
final class FriendRequestCallbackNew implements DialogListener {
	final CGSOrderHandleFragmentDetailNew fragment;

	FriendRequestCallbackNew(
			CGSOrderHandleFragmentDetailNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		fragment.addFriendDialog.dismiss();
		// Codes other than "0", "2" and "3" show no message, so a new status needs its own branch
		// here.
		String ret = fragment.sendFriendRequest();
		if (ret.equals("0")) {
			Toast.makeText(fragment, "好友申请已发送!", Toast.LENGTH_SHORT).show();
		} else if (ret.equals("2")) {
			Toast.makeText(fragment, "好友申请已经发送，请耐心等待!", Toast.LENGTH_SHORT)
					.show();
		} else if (ret.equals("3")) {
			Toast.makeText(fragment, "好友申请发送失败!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCancel() {
		fragment.addFriendDialog.dismiss();
	}

}
