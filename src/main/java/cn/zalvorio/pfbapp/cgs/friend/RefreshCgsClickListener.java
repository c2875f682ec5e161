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
    String  mStr= this.commonInfo.buyer.getTotal();
    // Same accessor as the accept flow, with buyer.getTotal() as second argument. The screen stays
    // open.
    CGSCommonInfo.access$4000(this.commonInfo, userId,  mStr);
  }

  private final CGSCommonInfo commonInfo;
}
