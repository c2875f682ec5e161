package cn.zalvorio.pfbapp.view.selectPic;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives a thumbnail loaded by AsyncImageLoader, on the main thread. params[0] is the full
 * image path that was asked for.
 */
public interface ImageLoadCallback {

    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);

}
