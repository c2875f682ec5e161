/*
 * Reports the outcome of a send started from the search screen by posting a message to its
 * handler: what 1 on success and what 0 on error.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Message;

import com.easemob.EMCallBack;

final class SearchSendCallback implements EMCallBack {
    final JYHMyCardSendCardSearch search;

    SearchSendCallback(
            JYHMyCardSendCardSearch search) {
        this.search = search;
    }

    @Override
    public final void onSuccess() {
        Message msg = new Message();
        msg.what = 1;
        this.search.handler.sendMessage(msg);
    }

    @Override
    public final void onProgress(int progress, String status) {
    }

    @Override
    public final void onError(int code, String error) {
        // Only a fixed line is printed; the error code and text are dropped, and the handler just
        // receives what 0.
        System.out.println("===========消息发送失败===========");
        Message msg = new Message();
        msg.what = 0;
        this.search.handler.sendMessage(msg);
    }
}
