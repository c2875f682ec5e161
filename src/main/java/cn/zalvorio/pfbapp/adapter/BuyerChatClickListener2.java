package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;

/**
 * Opens ChatActivity for one buyer. The current session's user id goes in as "myUserid" and the
 * buyer's getAddress() value as "userId".
 */
final class BuyerChatClickListener2 implements View.OnClickListener {

    final BuyerListAdapter adapter;
    private final ProfileInfo buyer;

    BuyerChatClickListener2(BuyerListAdapter buyerListAdapter,
                            ProfileInfo buyer) {
        this.adapter = buyerListAdapter;
        this.buyer = buyer;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ChatActivity.class);
        intent.putExtra("myUserid", UserSession.getInstance().getUserId());
        intent.putExtra("userId", buyer.getAddress());
        adapter.activity.startActivity(intent);
    }
}
