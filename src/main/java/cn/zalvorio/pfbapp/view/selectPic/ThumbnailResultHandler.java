package cn.zalvorio.pfbapp.view.selectPic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands a finished ThumbnailLoadTask's bitmap to its callback on the main thread. The bitmap may
 * be null when the file could not be read; the callbacks check for that.
 */
final class ThumbnailResultHandler extends Handler {

    ThumbnailResultHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message msg) {
        ThumbnailLoadTask task = (ThumbnailLoadTask) msg.obj;
        task.callback.onImageLoaded(task.imageView, task.bitmap, task.path);
    }
}
