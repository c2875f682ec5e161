/*
 * Handles a click on a conversation row when MessageListAdapter's source is "CGSMessageActivity".
 * It first posts the conversation's unread count to the parent CGSTabWidget's unreadHandler with
 * what set to 1. It then opens ChatActivity with the contact's getPrice() as "userId" and an image
 * URL built from a fixed host prefix plus getMerchantName().
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.OrderInfo;

import com.easemob.chat.EMConversation;

final class CgsMessageClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    private final EMConversation conversation;
    private final OrderInfo contact;

    CgsMessageClickListener(MessageListAdapter adapter, EMConversation conversation, OrderInfo contact) {
        this.adapter = adapter;
        this.conversation = conversation;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's activity must be embedded in a CGSTabWidget. Otherwise this cast throws
        // ClassCastException, or the next field access throws NullPointerException when there is
        // no parent.
        CGSTabWidget parentActivity = (CGSTabWidget) adapter.activity.getParent();
        // 传递消息数
        Message msg = new Message();
        msg.what = 1;
        msg.obj = conversation.getUnreadMsgCount();
        parentActivity.unreadHandler.sendMessage(msg);

        Intent it = new Intent(adapter.activity, ChatActivity.class).putExtra("userId", this.contact.getPrice());
        String imageStr = "http://service.wholesale.example/" + this.contact.getMerchantName();
        it.putExtra("ImageID", imageStr);
        this.adapter.activity.startActivity(it);
    }
}
