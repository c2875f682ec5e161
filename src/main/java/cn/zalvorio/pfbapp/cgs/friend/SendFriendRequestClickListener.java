/*
 * Click handler that sends a friend application to the friend id fixed at construction through the
 * static CommonInfo.addFriend, then reports the returned code.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.UserSession;

final class SendFriendRequestClickListener
  implements View.OnClickListener
{
  SendFriendRequestClickListener(final CommonInfo commonInfo, final String friendId)
  {
    this.commonInfo = commonInfo;
    this.friendId = friendId;
  }

  @Override
  public final void onClick(View v)
  {
    String userId = UserSession.getInstance().getUserId();
    System.out.println("=======userId======" + userId);
    String useName = UserSession.getInstance().getRealName();
    String IsSys = UserSession.getInstance().getIsSys();
    String toId = this.friendId;
    String result = CommonInfo.addFriend("ddd", toId);
    // Codes "0" (sent), "2" (already pending) and "3" (failed) each get a short toast; any other
    // code shows nothing, and the screen stays open either way.
    if (result.equals("0")) {
      Toast.makeText(this.commonInfo, "好友申请已发送", Toast.LENGTH_SHORT).show();
    } else if (result.equals("2")) {
      Toast.makeText(this.commonInfo, "好友申请已存在,请等待对方确认.....", Toast.LENGTH_SHORT).show();
    } else if (result.equals("3")) {
      Toast.makeText(this.commonInfo, "好友申请发送失败.....", Toast.LENGTH_SHORT).show();
    }
  }

  private final CommonInfo commonInfo;
  private final String friendId;
}
