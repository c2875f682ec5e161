/*
 * Shows the outcome of a card send on the sending screen: what 1 finishes the activity and shows
 * the success toast, what 0 shows the failure toast, and any other value is ignored.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 发送名片 handler
 */
final class CardSendHandler extends Handler {
    final JYHMyCardSendCard card;

    CardSendHandler(JYHMyCardSendCard card) {
        this.card = card;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // With several cards selected, the first success already finishes the screen.
            this.card.finish();
            Toast.makeText(this.card, "发送名片成功....",
                    2).show();
        } else if (msg.what == 0) {
            Toast.makeText(this.card, "发送名片失败....",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
