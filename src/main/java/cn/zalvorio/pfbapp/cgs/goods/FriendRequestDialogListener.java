/*
 * Dialog button handler that sends a friend request through httprelationApplyAddUrl and turns the
 * returned code into a short toast. Code 0 means sent, 2 means already sent and waiting, and 3
 * means sending failed.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.content.DialogInterface;
import android.widget.Toast;

final class FriendRequestDialogListener implements DialogInterface.OnClickListener {
	final CopyOfCGSGoodsDetailActivity activity;

	FriendRequestDialogListener(final CopyOfCGSGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any other code shows no toast, and the dialog is dismissed after every code.
		String result = this.activity.httprelationApplyAddUrl();
		if (result.equals("0")) {
			Toast.makeText(this.activity, "好友申请已发送!", Toast.LENGTH_SHORT).show();
		} else if(result.equals("2")){
			Toast.makeText(this.activity, "好友申请已经发送，请耐心等待!", Toast.LENGTH_SHORT).show();
		}else if(result.equals("3")){
			Toast.makeText(this.activity, "好友申请发送失败!", Toast.LENGTH_SHORT).show();
		}
		dialog.dismiss();
	}
}
