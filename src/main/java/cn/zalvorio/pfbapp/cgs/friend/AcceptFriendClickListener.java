/*
 * Click handler that records a friend relation between the signed-in user and the friend whose id
 * sits in the item's note field, then closes the hosting CommonInfo screen.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;

final class AcceptFriendClickListener
  implements View.OnClickListener
{
  AcceptFriendClickListener(final CommonInfo commonInfo, final OrderInfo friendItem)
  {
    this.commonInfo = commonInfo;
    this.friendItem = friendItem;
  }

  @Override
  public final void onClick(View v) {
    String userId = UserSession.getInstance().getUserId();

    String friendId = this.friendItem.getNote();

    CommonInfo.submitFriendRelation(this.commonInfo, userId, friendId);

    // The screen is closed only after submitFriendRelation has returned.
    this.commonInfo.finish();
  }

  private final CommonInfo commonInfo;
  private final OrderInfo friendItem;
}
