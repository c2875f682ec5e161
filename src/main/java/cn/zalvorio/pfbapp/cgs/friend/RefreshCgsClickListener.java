package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;

import cn.zalvorio.pfbapp.model.UserSession;

final class RefreshCgsClickListener
  implements View.OnClickListener
{
  RefreshCgsClickListener(final CGSCommonInfo cgsCommonInfo)
  {
    this.commonInfo = cgsCommonInfo;
  }

  @Override
  public final void onClick(View v) {
    String userId = UserSession.getInstance().getUserId();
    String  friendId= this.commonInfo.buyer.getAddress();
    // Same accessor as the accept flow, with buyer.getAddress() as second argument. The screen stays
    // open.
    this.commonInfo.deleteFriend(userId,  friendId);
  }

  private final CGSCommonInfo commonInfo;
}
