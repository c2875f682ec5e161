/*
 * Handles a click on a conversation row when MessageListAdapter's source is "JYHMessageActivity".
 * It posts the conversation's unread count, with what set to 1, to the parent JYHTabWidget's
 * handler. It then opens ChatActivity with the contact's getPrice() as "userId".
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.jyh.JYHTabWidget;
import cn.zalvorio.pfbapp.model.OrderInfo;

import com.easemob.chat.EMConversation;

final class JyhMessageClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    private final EMConversation conversation;
    private final OrderInfo contact;

    JyhMessageClickListener(MessageListAdapter adapter, EMConversation conversation, OrderInfo contact) {
        this.adapter = adapter;
        this.conversation = conversation;
        this.contact = contact;

    }


    @Override
    public final void onClick(View v) {
        // The adapter's activity must be a child of a JYHTabWidget, or this cast or the handler
        // access that follows fails.
        JYHTabWidget parentActivity = (JYHTabWidget) adapter.activity
                .getParent();
        // 传递消息数
        Message msg = new Message();
        msg.what = 1;
        msg.obj = conversation.getUnreadMsgCount();
        parentActivity.handler.sendMessage(msg);
        Intent mIntent = new Intent(adapter.activity, ChatActivity.class);
        Intent it = new Intent(adapter.activity, ChatActivity.class).putExtra(
                "userId", contact.getPrice());
        adapter.activity.startActivity(it);
    }

}
