/*
 * Reacts to the friend dialog's buttons. Confirm closes the dialog, sends a request with the typed
 * text and maps the returned code to feedback; cancel only closes the dialog.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class RemarkInputListener implements DialogListener {

    final JyhBuyerAddBuyerHead head;

    RemarkInputListener(JyhBuyerAddBuyerHead jyhBuyerAddBuyerHead)
    {
        super();
        head = jyhBuyerAddBuyerHead;
    }

	@Override
	public final void onConfirm()
	{
		head.friendDialog.dismiss();
		// Codes "0", "2" and "3" each show a toast, "4" opens the limit dialog over the add-buyer
		// view, and any other code shows nothing.
		String result = head.sendFriendRequest(head.friendDialog.getInputText());
		if (result.equals("0")) {
			Toast.makeText(head, "好友申请已发送!", Toast.LENGTH_SHORT).show();
		} else if (result.equals("2")) {
			Toast.makeText(head, "好友申请已存在,请等待对方确认!", Toast.LENGTH_SHORT).show();
		} else if (result.equals("3")) {
			Toast.makeText(head, "该用户已存在", Toast.LENGTH_SHORT).show();
		} else if (result.equals("4")) {
			head.limitDialog.showAtLocation(
					(View) head.findViewById(R.id.jyh_login_add_buyerinfo), Gravity.CENTER,
					0, 0);
		}
	}

	@Override
	public final void onCancel() {
		head.friendDialog.dismiss();
	}
}
