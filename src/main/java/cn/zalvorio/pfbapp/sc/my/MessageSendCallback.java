/*
 * Relays the result of sending a card message to the activity's sendHandler as a message code: 1
 * on success, 0 on error. Progress reports are ignored.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.Message;

import com.easemob.EMCallBack;

final class MessageSendCallback implements EMCallBack {
    final SCMyCardSendActivity activity;

    MessageSendCallback(SCMyCardSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String error) {
        System.out.println("===========消息发送失败===========");
        // Going through the handler lets the toast and finish run on the handler's thread.
        Message message = new Message();
        message.what = 0;
        activity.sendHandler.sendMessage(message);
    }

    @Override
    public final void onProgress(int progress, String status) {

    }

    @Override
    public final void onSuccess() {
        Message message = new Message();
        message.what = 1;
        activity.sendHandler.sendMessage(message);
    }
}
