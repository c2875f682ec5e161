/*
 * Dialog callbacks for the friend-request input popup held in CGSCommonInfo.menuDialog. Cancelling
 * only dismisses the popup, while confirming sends the typed text as a request and reports the
 * result code.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.widget.Toast;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class FriendRequestResultListener
  implements DialogListener
{
  FriendRequestResultListener(final CGSCommonInfo cgsCommonInfo)
  {
    this.commonInfo = cgsCommonInfo;
  }

  @Override
  public final void onCancel() {
    this.commonInfo.menuDialog.dismiss();
  }

  @Override
  public final void onConfirm() {
    String result = commonInfo.sendFriendRequest(commonInfo.menuDialog.getInputText());
    // Codes "0", "2" and "3" each get a short toast and any other code shows nothing; in every
    // case the dialog is dismissed afterwards.
    if (result.equals("0")) {
      Toast.makeText(commonInfo, "好友申请已发送!", Toast.LENGTH_SHORT).show();
    } else if (result.equals("2")) {
      Toast.makeText(commonInfo, "好友申请已存在,请等待对方确认!", Toast.LENGTH_SHORT).show();
    } else if (result.equals("3")) {
      Toast.makeText(commonInfo, "好友申请发送失败!", Toast.LENGTH_SHORT).show();
    }
    commonInfo.menuDialog.dismiss();
  }

  private final CGSCommonInfo commonInfo;
}
