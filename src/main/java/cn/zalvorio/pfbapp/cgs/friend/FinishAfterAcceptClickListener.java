/*
 * Click handler that calls CGSCommonInfo.deleteFriend with the signed-in user's id and the friend
 * id fixed at construction, then closes the screen.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;

import cn.zalvorio.pfbapp.model.UserSession;

final class FinishAfterAcceptClickListener
  implements View.OnClickListener
{
  FinishAfterAcceptClickListener(final CGSCommonInfo commonInfo, final String friendId)
  {
    this.commonInfo = commonInfo;
    this.friendId = friendId;
  }

  @Override
  public final void onClick(View v) {
    String userId = UserSession.getInstance().getUserId();

    String friendId = this.friendId;

    this.commonInfo.deleteFriend(userId, friendId);

    // finish() is called unconditionally once deleteFriend returns.
    this.commonInfo.finish();
  }

  private final CGSCommonInfo commonInfo;
  private final String friendId;
}
