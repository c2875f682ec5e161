/*
 * Delivers a loaded thumbnail to a bucket row. It skips null results, and it skips results whose
 * first extra parameter differs from the path tagged on the view, because the row may have been
 * reused for another bucket in the meantime.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

final class BucketImageCallback implements ImageLoadCallback {
    final BucketAdapter adapter;

    BucketImageCallback(BucketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(ImageView imageView, Bitmap bitmap,
                                    Object... params) {
        if (imageView == null || bitmap == null) {
            Log.e(adapter.logTag, "callback, bmp null");
            return;
        }

        String path = (String) params[0];
        if (path == null || !path.equals((String) imageView.getTag())) {
            Log.e(adapter.logTag, "callback, bmp not match");
            return;
        }

        imageView.setImageBitmap(bitmap);
    }
}
