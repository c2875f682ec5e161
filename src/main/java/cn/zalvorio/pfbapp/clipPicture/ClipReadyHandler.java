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
	  activity.clipView.clearListener();

      int i = activity.clipView.getCropHeight();
      int j = activity.clipView.getCropWidth() - 0 + 50;
      int k = activity.clipView.getCropLeft() - 0 + j / 2;
      int m = activity.clipView.getCropTop() - 0 + i / 2;
 
      if (bitmap == null)
          return;
      int n = bitmap.getWidth();
      int i1 = bitmap.getHeight();

      // Images at least as tall as wide are scaled so their width spans the crop width plus 50.
      // Wider images are scaled so their height matches the crop height. For example, 1080 wide
      // with an 809 crop gives 859/1080 ≈ 0.795.
      float f1 = j * 1.0F / n;
      if (n > i1)
          f1 = i * 1.0F / i1;

      float f2 = f1 * n / 2.0F;
      float f3 = f1 * i1 / 2.0F + activity.clipView.getTopOffset();

      activity.imageView.setScaleType(ImageView.ScaleType.MATRIX);
     activity.imageMatrix.postScale(f1, f1);
     activity.imageMatrix.postTranslate(k - f2, m - f3);
     activity.imageView.setImageMatrix(activity.imageMatrix);
     activity.imageView.setImageBitmap(bitmap);
      }
   
  ClipReadyHandler(ClipPictureActivity paramClipPictureActivity, Bitmap paramBitmap)
  {
    this.activity = paramClipPictureActivity;
    this.bitmap = paramBitmap;
  }

  private final Bitmap bitmap;
}
