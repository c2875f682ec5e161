/*
 * Click handler that approves a friend application through CommonInfo.agreementApply and reports
 * the outcome in a toast. It passes the item's phone as the contact, the item's note as the
 * applicant id, the signed-in user as the buyer, and the fixed flag "1".
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;

final class AddFriendClickListener
  implements View.OnClickListener
{
  AddFriendClickListener(final CommonInfo commonInfo, final OrderInfo friendItem)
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

    // agreementResult is read right after this call, so the field must already hold this call's
    // reply when it returns.
    CommonInfo.agreementApply(this.commonInfo, contactTel, userId, buyerId, "1");

    System.out.println("zczczgvwgsgsgsbxb" + this.commonInfo.agreementResult.toString());
    try
    {
      // Result "0" shows the approval toast, "1" the friend-exists toast, and any other value the
      // network-failure toast; a missing "result" key throws JSONException, which is only logged.
      if (this.commonInfo.agreementResult.get("result").toString().equals("0"))
        Toast.makeText(this.commonInfo, "同意加为好友", Toast.LENGTH_LONG).show();
      else if (this.commonInfo.agreementResult.get("result").toString().equals("1"))
        Toast.makeText(this.commonInfo, "好友已存在", Toast.LENGTH_SHORT).show();
      else
        Toast.makeText(this.commonInfo, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show(); 
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private final CommonInfo commonInfo;
  private final OrderInfo friendItem;
}
