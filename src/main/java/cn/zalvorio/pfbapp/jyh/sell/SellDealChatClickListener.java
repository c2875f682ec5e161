/*
 * Click handler that opens ChatActivity from the deal activity, passing that activity's userId
 * under the "userId" extra.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;

final class SellDealChatClickListener implements View.OnClickListener {
    final JyhSellDealGoods dealActivity;

    SellDealChatClickListener(JyhSellDealGoods goods) {
        dealActivity = goods;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(dealActivity, ChatActivity.class).putExtra("userId", dealActivity.userId);
        dealActivity.startActivity(intent);
    }
}
