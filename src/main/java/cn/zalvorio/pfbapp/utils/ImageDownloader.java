/*
 * Fetches an image with a blocking Apache HttpClient GET, so callers must stay off Android's main
 * thread. downloadBitmap decodes the response, shrinks it so its longer side is 200 px when either
 * side exceeds 200, and then crops a square from the top-left corner. downloadThumbnail returns
 * the decoded image at its full size with no scaling or cropping. Both methods return null when
 * the status is not 200, the body cannot be decoded or an IOException occurs.
 */
package cn.zalvorio.pfbapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class ImageDownloader {
	private final static String DOWNLOAD_DIR = Environment
			.getExternalStorageDirectory() + "/download_test/";

	/**
	 * Returns a square bitmap at most 200 px on a side, or null on a non-200 status, an I/O
	 * error or undecodable data.
	 */
	public static Bitmap downloadBitmap(String url) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpUriRequest = new HttpGet(url);
		Bitmap bitmap = null;
		try {
			Log.d("downloadImgurl", "[][][][][][][]=" + url);
			HttpResponse response = httpClient.execute(httpUriRequest);
			System.out.println("============="
					+ response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] result = EntityUtils.toByteArray(response.getEntity());
				Bitmap bm = BitmapFactory.decodeByteArray(result, 0,
						result.length);
				if (bm == null) {
					// BitmapFactory returns null for bytes it cannot decode, so the caller gets
					// null.
					return null;
				}
				// 计算缩放比例
				int w = bm.getWidth();
				int h = bm.getHeight();
				// Only an image with a side over 200 px is scaled; smaller images are only
				// cropped.
				if (w > 200 || h > 200) {
					if (h >= w) {
						Matrix m = new Matrix();
						// w * 200 / h / w reduces to 200 / h, so both axes shrink by the same
						// factor. For example, 300x600 becomes 100x200, and then the top 100x100
						// square is kept.
						m.postScale(w * 200.0f / h / w, 200.0f / h);
						Bitmap temp = Bitmap.createBitmap(bm, 0, 0, w, h, m,
								true);
						bitmap = Bitmap.createBitmap(temp, 0, 0,
								temp.getWidth(), temp.getWidth());
					} else {
						Matrix m = new Matrix();
						// The same uniform scale, taken from the width. For example, 800x400
						// becomes 200x100, and then the left 100x100 square is kept.
						m.postScale(200.0f / w, h * 200.0f / w / h);
						Bitmap temp = Bitmap.createBitmap(bm, 0, 0, w, h, m,
								true);
						bitmap = Bitmap.createBitmap(temp, 0, 0,
								temp.getHeight(), temp.getHeight());
					}
				} else if (bm.getWidth() < bm.getHeight()) {
					// Small, taller-than-wide images keep their top square. For example, 150x180
					// becomes 150x150 with no scaling.
					bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
							bm.getWidth());
				} else {
					bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getHeight(),
							bm.getHeight());
				}
				// 将bitmap缩放到长宽为200的或者将bitmap长宽裁切为小的一个值

			}

		} catch (IOException e) {
			// I/O failures are swallowed, so the caller only sees null.
			e.printStackTrace();
		}

		return bitmap;
	}

	public static Bitmap downloadThumbnail(String url) {
		Bitmap bitmap = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpUriRequest = new HttpGet(url);
		try {
			Log.d("downloadImgurl", "[][][][][][][]=" + url);
			HttpResponse response = httpClient.execute(httpUriRequest);
			System.out.println("============="
					+ response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] result = EntityUtils.toByteArray(response.getEntity());
				// Null here means the body was not a decodable image.
				bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
