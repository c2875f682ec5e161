package cn.zalvorio.pfbapp.view.selectPic;

import android.os.Handler;
import android.widget.ImageView;

/**
 * Loads album thumbnails on a background thread and hands each one to its callback on the main
 * thread, with the full image path as params[0].
 */
public final class AsyncImageLoader {
    /**
     * 缩略图的最大边长（像素）
     */
    static final int THUMB_SIZE = 256;
    /**
     * Delivers each finished thumbnail on the main thread.
     */
    final Handler resultHandler = new ThumbnailResultHandler();

    public AsyncImageLoader() {
    }

    /**
     * 读取缩略图；没有缩略图时按原图缩小读取
     */
    public void loadImage(ImageView imageView, String thumbPath, String path,
                          ImageLoadCallback callback) {
        new Thread(new ThumbnailLoadTask(this, imageView, thumbPath, path,
                callback)).start();
    }
}
