// Stand-in for EaseUI's com.easemob.easeui.utils.EaseImageUtils (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image helpers of the chat rows.
 */
public class EaseImageUtils {

	/**
	 * Decodes the image file, halved as often as it stays at least reqWidth x reqHeight; null if
	 * the file is no image.
	 */
	public static Bitmap decodeScaleImage(String imagePath, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(imagePath, options);
	}
}
