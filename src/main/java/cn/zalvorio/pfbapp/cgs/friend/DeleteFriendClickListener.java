/*
 * Click handler that rejects a friend request for the item's id and then closes the CGSCommonInfo
 * screen.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;

import cn.zalvorio.pfbapp.model.OrderInfo;

final class DeleteFriendClickListener
  implements View.OnClickListener
{
  DeleteFriendClickListener(final CGSCommonInfo commonInfo, final OrderInfo friendItem)
  {     this.commonInfo = commonInfo;
    this.friendItem = friendItem;
  }

  @Override
  public final void onClick(View v)
  {
    // The id comes from the item's phone field, while the accept listeners take the id from
    // getNote().
    String Id = this.friendItem.getPhone();
    this.commonInfo.rejectFriendRequest(Id); this.commonInfo.finish();
  }

  private final CGSCommonInfo commonInfo;
  private final OrderInfo friendItem;
}
