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
  public final void onClick(View arg1) {
    String userId = UserSession.getInstance().getUserId();
    String  mStr= this.commonInfo.buyer.getAddress();
    // Same accessor as the accept flow, with buyer.getAddress() as second argument. The screen stays
    // open.
    this.commonInfo.deleteFriend(userId,  mStr);
  }

  private final CGSCommonInfo commonInfo;
}
