/*
 * Opens a chat with one seller row's contact, and first reports that conversation's unread count
 * to the hosting tab widget. The host activity's parent is cast to CGSTabWidget. When that parent
 * exists, a message with what set to 1 and the unread count as its object goes to its
 * unreadHandler. ChatActivity then starts with the contact's user id and avatar address.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.OrderInfo;

import com.easemob.chat.EMConversation;

final class ChatClickListener implements OnClickListener
{
    final SellerListAdapter adapter;
    private final EMConversation conversation;
    private final OrderInfo seller;
    
    ChatClickListener(SellerListAdapter adapter, EMConversation conversation, OrderInfo seller){
        this.adapter = adapter;
        this.conversation = conversation;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        
        // The merchants tab is hosted in a CGSTabWidget; the search screen has no parent, and the
        // home recounts the unread messages when it shows again.
        CGSTabWidget parent = (CGSTabWidget) adapter.activity.getParent();
        Message message = new Message();
        message.what = 1;
        // The count is read at click time and boxed as an Integer, so it reflects the conversation
        // as it stands when tapped.
        message.obj = conversation.getUnreadMsgCount();
        if (parent != null) {
            parent.unreadHandler.sendMessage(message);
        }
        Intent intent = new Intent(adapter.activity, ChatActivity.class);
        // The seller's note serves as the chat's userId. The avatar address is the fixed service
        // prefix followed by the merchant name.
        intent.putExtra("userId", seller.getNote());
        //传递头像
        
        intent.putExtra("ImageID", 
        		"http://service.wholesale.example/"+seller.getMerchantName());
        adapter.activity.startActivity(intent);
    }
}
