package cn.zalvorio.pfbapp.view.selectPic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.widget.ImageView;

/**
 * Decodes one thumbnail off the main thread, then posts itself to the loader's result handler.
 * The thumbnail file is used when it decodes; otherwise the image is read at a reduced size.
 */
final class ThumbnailLoadTask implements Runnable {
    final AsyncImageLoader loader;
    final ImageView imageView;
    final String thumbPath;
    final String path;
    final ImageLoadCallback callback;
    Bitmap bitmap;

    ThumbnailLoadTask(AsyncImageLoader loader, ImageView imageView,
                      String thumbPath, String path, ImageLoadCallback callback) {
        this.loader = loader;
        this.imageView = imageView;
        this.thumbPath = thumbPath;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (thumbPath != null) {
            bitmap = BitmapFactory.decodeFile(thumbPath);
        }
        if (bitmap == null) {
            // 先只读尺寸，再按2的倍数缩小到THUMB_SIZE以内
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            while (options.outWidth / sampleSize > AsyncImageLoader.THUMB_SIZE
                    || options.outHeight / sampleSize > AsyncImageLoader.THUMB_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        Message.obtain(loader.resultHandler, 0, this).sendToTarget();
    }
}
