/*
 * Opens the chat screen for the friend shown on the detail screen, passing the friend id as the
 * userId extra. It then finishes the detail screen so that going back skips it.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;

final class FriendClickListener implements android.view.View.OnClickListener {

    final JYHBuyersActivityDetail detail;

    FriendClickListener(JYHBuyersActivityDetail jyhBuyersActivityDetail)
    {
        super();
        detail = jyhBuyersActivityDetail;
    }
    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(detail, ChatActivity.class);
        intent.putExtra("userId", detail.friendId);
        detail.startActivity(intent);
        detail.finish();
    }
}
