/*
 * Fits the source bitmap to the crop frame once ClipView has computed it. A landscape bitmap is
 * scaled to the frame's height; any other bitmap is scaled to a target width of crop width plus
 * 50. The matrix is then translated so the bitmap's centre lands on the computed centre point.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ClipReadyHandler implements ClipReadyListener{
   final ClipPictureActivity activity;
  
  /**
   * Runs after ClipView's first draw, once the crop size is known. Does nothing without a decoded bitmap.
   */
  public final void onViewReady()
  {
	  // Cleared first because ClipView calls the listener on every draw. Each extra call would
	  // post-multiply the shared matrix again.
	  activity.clipView.clearListener();

      int cropHeight = activity.clipView.getCropHeight();
      int targetWidth = activity.clipView.getCropWidth() - 0 + 50;
      int centerX = activity.clipView.getCropLeft() - 0 + targetWidth / 2;
      int centerY = activity.clipView.getCropTop() - 0 + cropHeight / 2;
 
      if (bitmap == null)
          return;
      int bitmapWidth = bitmap.getWidth();
      int bitmapHeight = bitmap.getHeight();

      // For example, a 600x900 bitmap with a crop width of 809 gives a target of 859 and scale
      // 859/600 ≈ 1.43. A 1000x800 bitmap with a crop height of 809 gives 0.809.
      float scale = targetWidth * 1.0F / bitmapWidth;
      if (bitmapWidth > bitmapHeight)
          scale = cropHeight * 1.0F / bitmapHeight;

      float halfScaledWidth = scale * bitmapWidth / 2.0F;
      float halfScaledHeightPlusTop = scale * bitmapHeight / 2.0F + activity.clipView.getTopOffset();

      // MATRIX scale type makes the image view apply setImageMatrix.
      activity.imageView.setScaleType(ImageView.ScaleType.MATRIX);
     activity.imageMatrix.postScale(scale, scale);
     // The ClipView centre is converted to the image view's coordinates by subtracting its top
     // offset, and half the scaled size is subtracted to move the bitmap's centre there.
     activity.imageMatrix.postTranslate(centerX - halfScaledWidth, centerY - halfScaledHeightPlusTop);
     activity.imageView.setImageMatrix(activity.imageMatrix);
     activity.imageView.setImageBitmap(bitmap);
      }
   
  ClipReadyHandler(ClipPictureActivity activity, Bitmap bitmap)
  {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  private final Bitmap bitmap;
}
