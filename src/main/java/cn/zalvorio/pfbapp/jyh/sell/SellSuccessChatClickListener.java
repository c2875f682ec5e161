/*
 * Click handler that opens ChatActivity from the success activity, passing that activity's userId
 * under the "userId" extra, so the seller can chat with that user.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;

final class SellSuccessChatClickListener implements View.OnClickListener {
    final JyhSellSuccessGoods successActivity;

    SellSuccessChatClickListener(JyhSellSuccessGoods goods) {
        successActivity = goods;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(successActivity, ChatActivity.class).putExtra("userId", successActivity.userId);
        successActivity.startActivity(intent);
    }
}
