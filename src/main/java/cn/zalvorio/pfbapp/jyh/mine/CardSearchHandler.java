/*
 * Turns send results into short toasts on the search screen: what 1 shows the success text, what 0
 * shows the failure text, and any other value shows nothing.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 发送名片 handler
 */
final class CardSearchHandler extends Handler {
    final JYHMyCardSendCardSearch search;

    CardSearchHandler(
            JYHMyCardSendCardSearch search) {
        this.search = search;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Unlike CardSendHandler, this handler leaves the screen open after a success.
        if (msg.what == 1) {
            Toast.makeText(this.search, "发送名片成功....",
                    Toast.LENGTH_SHORT).show();
        } else if (msg.what == 0) {
            Toast.makeText(this.search, "发送名片失败....",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
