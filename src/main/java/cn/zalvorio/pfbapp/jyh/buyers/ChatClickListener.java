/*
 * Deletes the friend shown on the detail screen when tapped, using the session's user id, and then
 * shows a toast only if the screen is already finishing.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.UserSession;

final class ChatClickListener implements android.view.View.OnClickListener {

    final JYHBuyersActivityDetail detail;

    ChatClickListener(JYHBuyersActivityDetail jyhBuyersActivityDetail)
    {
        super();
        detail = jyhBuyersActivityDetail;
    }
    @Override
    public final void onClick(View view)
    {
        String friendId = detail.friendId;
        // The toast appears only if the screen is already finishing when this call returns.
        detail.deleteFriend(detail, UserSession.getInstance().getUserId(), friendId);
        // deleteFriend closes the screen once the friend is deleted
        if(detail.isFinishing())
            Toast.makeText(detail, "\u5220\u9664\u597D\u53CB\u6210\u529F", Toast.LENGTH_LONG).show();
    }
}
