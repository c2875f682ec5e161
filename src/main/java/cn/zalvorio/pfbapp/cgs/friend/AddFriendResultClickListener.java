/*
 * Click handler that accepts a pending friend request through CGSCommonInfo.acceptFriendRequest
 * and then acts on the result code left in relationResult. Depending on that code it closes the
 * screen or shows friendDialog centred over the view with id parent.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;

final class AddFriendResultClickListener
  implements View.OnClickListener
{
  AddFriendResultClickListener(final CGSCommonInfo commonInfo, final OrderInfo friendItem)
  {
    this.commonInfo = commonInfo;
    this.friendItem = friendItem;
  }

  @Override
  public final void onClick(View v)
  {
    String contactTel = this.friendItem.getPhone();
    String userId = this.friendItem.getNote();
    String buyerId = UserSession.getInstance().getUserId();
    // relationResult is read straight after this call, so it must hold this request's reply once
    // the call returns.
    this.commonInfo.acceptFriendRequest(contactTel, userId, buyerId, "1");
    System.out.println("zczczgvwgsgsgsbxb" + this.commonInfo.relationResult.toString());
    try
    {
      // Code "0" closes the screen, "1" sets the dialog's message before showing it, "4" shows the
      // dialog with whatever message it already has, and any other code shows nothing.
      if (this.commonInfo.relationResult.get("result").toString().equals("0")) {
        Toast.makeText(this.commonInfo, "同意加为好友", Toast.LENGTH_LONG).show();
        this.commonInfo.finish();
      } else if (this.commonInfo.relationResult.get("result").toString().equals("1")) {
        Toast.makeText(this.commonInfo, "好友已存在", Toast.LENGTH_SHORT).show();
        this.commonInfo.friendDialog.setMessage("好友已经存在");
        this.commonInfo.friendDialog.showAtLocation((View) this.commonInfo.findViewById(R.id.parent), Gravity.CENTER, 0, 0);
      } else if (this.commonInfo.relationResult.get("result").toString().equals("4")) {
        this.commonInfo.friendDialog.showAtLocation((View) this.commonInfo.findViewById(R.id.parent), Gravity.CENTER, 0, 0);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private final CGSCommonInfo commonInfo;
  private final OrderInfo friendItem;
}
