package cn.zalvorio.pfbapp.sc.my;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class CardSendHandler extends Handler {
    final SCMyCardSendActivity activity;

    CardSendHandler(SCMyCardSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 1 shows success and closes the screen, 0 only shows a toast, other codes are ignored.
        if (msg.what == 1) {
            Toast.makeText(activity, "发送名片成功....", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (msg.what == 0) {
            Toast.makeText(activity, "发送名片失败....", Toast.LENGTH_SHORT).show();
        }
    }
}
