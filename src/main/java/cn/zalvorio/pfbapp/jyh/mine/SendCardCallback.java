/*
 * Passes the result of a send from the card screen to its handler as what 1 for success or what 0
 * for error, so the result is shown on the handler's thread.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Message;

import com.easemob.EMCallBack;

/**
 * 消息回调
 */
final class SendCardCallback implements EMCallBack {
    final JYHMyCardSendCard card;

    SendCardCallback(JYHMyCardSendCard card) {
        this.card = card;
    }

    @Override
    public final void onSuccess() {
        Message msg = new Message();
        msg.what = 1;
        this.card.handler.sendMessage(msg);
    }

    @Override
    public final void onProgress(int progress, String status) {
    }

    @Override
    public final void onError(int code, String error) {
        // Only a fixed line is printed; the error code and text do not reach the handler.
        System.out.println("===========消息发送失败===========");
        Message msg = new Message();
        msg.what = 0;
        this.card.handler.sendMessage(msg);
    }
}
