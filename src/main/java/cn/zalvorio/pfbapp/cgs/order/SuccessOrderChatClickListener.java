/*
 * Opens ChatActivity from CGSOrderSuccessFragmentDetail and passes the activity's orgUserId as the
 * userId extra. The ID is read when the click happens, not when the listener is built.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;

final class SuccessOrderChatClickListener implements View.OnClickListener {
    final CGSOrderSuccessFragmentDetail activity;

    SuccessOrderChatClickListener(CGSOrderSuccessFragmentDetail activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ChatActivity.class).putExtra("userId", this.activity.orgUserId));
    }
}
