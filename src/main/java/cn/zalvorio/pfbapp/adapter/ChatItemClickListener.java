/*
 * ContactListAdapter attaches this click handler to rows when its source is "SCMessageActivity".
 * It starts the chat screen from the adapter's context for that row's OrderInfo.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.OrderInfo;

/**
 * Opens ChatActivity with getPrice() under "userId".
 */
final class ChatItemClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    private final OrderInfo contact;

    ChatItemClickListener(ContactListAdapter adapter, OrderInfo contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(adapter.context, ChatActivity.class);
        // Unlike CgsMessageClickListener, this adds no image extra.
        it.putExtra("userId", contact.getPrice());
        adapter.context.startActivity(it);
    }
}
