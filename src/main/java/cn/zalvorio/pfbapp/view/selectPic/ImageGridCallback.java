/*
 * Puts a loaded thumbnail into a grid cell. It skips the bitmap if it is null, or if its first
 * extra parameter no longer equals the path tagged on the view, which happens when the cell was
 * reused before loading finished.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

final class ImageGridCallback implements ImageLoadCallback {
    final ImageGridAdapter adapter;

    ImageGridCallback(ImageGridAdapter adapter) {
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
        if (path == null || !path.equals(imageView.getTag())) {
            Log.e(adapter.logTag, "callback, bmp not match");
            return;
        }

        imageView.setImageBitmap(bitmap);
    }
}
