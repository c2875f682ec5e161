/*
 * Click handler that stores its constructor-given friend id on the CGSCommonInfo screen and then
 * shows menuDialog centred over the view whose id is parent.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.Gravity;
import android.view.View;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;

final class ShowPopupForFriendClickListener
  implements View.OnClickListener
{
  ShowPopupForFriendClickListener(final CGSCommonInfo commonInfo, final String friendId)
  {
    this.commonInfo = commonInfo;
    this.friendId = friendId;
  }

  @Override
  public final void onClick(View v)
  {
    String userId =  UserSession.getInstance().getUserId();
    System.out.println("=======userId======" + userId);
    String userNm = UserSession.getInstance().getRealName();
    String OrgType = UserSession.getInstance().getOrgTypeId();
    // The assignment must come before the popup opens; as the field is shared, the most recent
    // click of any listener that sets it determines friendId.
    this.commonInfo.friendId = this.friendId;
    this.commonInfo.menuDialog.showAtLocation((View) this.commonInfo.findViewById(R.id.parent), Gravity.CENTER, 0, 0);
  }

  private final CGSCommonInfo commonInfo;
  private final String friendId;
}
