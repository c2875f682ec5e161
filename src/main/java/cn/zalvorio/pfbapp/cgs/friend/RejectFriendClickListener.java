/*
 * Click handler that refuses the friend application whose applicant id is in the item's note
 * field, shows a long rejection toast, and closes the CommonInfo screen.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.OrderInfo;

final class RejectFriendClickListener
  implements View.OnClickListener
{
  RejectFriendClickListener(final CommonInfo commonInfo, final OrderInfo friendItem)
  {
    this.commonInfo = commonInfo;
    this.friendItem = friendItem;
  }

  @Override
  public final void onClick(View v) {
    String userId = this.friendItem.getNote();
    // refuseApply is static and is given only the id, not the screen.
    CommonInfo.refuseApply(userId); Toast.makeText(this.commonInfo, "拒绝加为好友", Toast.LENGTH_LONG).show();
    this.commonInfo.finish();
  }

  private final CommonInfo commonInfo;
  private final OrderInfo friendItem;
}
