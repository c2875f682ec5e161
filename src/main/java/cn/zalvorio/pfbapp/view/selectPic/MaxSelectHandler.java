/*
 * Runs on the thread whose looper it was created on. For message 0 from ItemCheckListener, it
 * shows a toast naming the activity's maxCount; other message codes are ignored.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MaxSelectHandler extends Handler {
    final ImageGridActivity activity;

    MaxSelectHandler(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(activity,
                        "最多选择" + activity.maxCount + "张图片",
                        400).show();
                break;
            default:
                break;
        }
    }
}
