package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;

import cn.zalvorio.pfbapp.model.UserSession;

final class RefreshFriendsClickListener
  implements View.OnClickListener
{
  RefreshFriendsClickListener(final CommonInfo commonInfo)
  {
    this.commonInfo = commonInfo;
  }

  @Override
  public final void onClick(View v) {
    String userId = UserSession.getInstance().getUserId();

    // The friend id comes from buyerInfo.getAddress(). Unlike the accept listener, the screen stays
    // open.
    String friendId = this.commonInfo.buyerInfo.getAddress();

    CommonInfo.submitFriendRelation(this.commonInfo, userId, friendId);
  }

  private final CommonInfo commonInfo;
}
