/*
 * Handles MessageListAdapter rows when source is "SCMessageActivity". It opens ChatActivity with
 * the contact's getPrice() as "userId" and, unlike the CGS and JYH listeners, sends no unread
 * count.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.OrderInfo;

final class ScMessageClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    private final OrderInfo contact;

    ScMessageClickListener(MessageListAdapter adapter, OrderInfo contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, ChatActivity.class).putExtra(
                "userId", this.contact.getPrice()));
    }
}
