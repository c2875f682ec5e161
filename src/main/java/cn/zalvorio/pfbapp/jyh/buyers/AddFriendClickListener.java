/*
 * Shows the owner screen's friend dialog, centred on its parent view, each time the add-friend
 * control is tapped. When the session's friend count is at or above its limit, the same dialog
 * object is first given new texts, no hint and no listener.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.Gravity;
import android.view.View;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;

final class AddFriendClickListener implements android.view.View.OnClickListener {
    final JyhBuyerAddBuyerHead head;

    AddFriendClickListener(JyhBuyerAddBuyerHead jyhBuyerAddBuyerHead)
    {
        super();
        head = jyhBuyerAddBuyerHead;
    }
   @Override
   public final void onClick(View view)
    {
        // Friend limit reached: show the upgrade notice instead of the request input
        if(UserSession.getInstance().getFriendCount() >= UserSession.getInstance().getFriendLimit())
        {
            head.friendDialog.setTitle("\u63D0\u793A");
            head.friendDialog.setMessage("\u597D\u53CB\u6570\u91CF\u5DF2\u7ECF\u8FBE\u5230\u4E0A\u7EBF\uFF0C\u8BF7\u5347\u7EA7VIP\u7EA7\u522B");
            head.friendDialog.setCancelText("\u53D6\u6D88");
            head.friendDialog.setConfirmText("\u786E\u5B9A");
            // The dialog is shared with the else branch and nothing here restores it, so the
            // texts, hint and null listener set in this branch stay on it for later taps.
            head.friendDialog.setInputHint(null);
            head.friendDialog.showAtLocation((View) head.findViewById(R.id.parent), Gravity.CENTER, 0, 0);
            head.friendDialog.setDialogListener(null);
        } else
        {
            head.friendDialog.showAtLocation((View) head.findViewById(R.id.parent), Gravity.CENTER, 0, 0);
        }
    }
}
