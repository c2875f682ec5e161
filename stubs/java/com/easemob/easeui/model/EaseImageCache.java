// Stand-in for EaseUI's com.easemob.easeui.model.EaseImageCache (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.model;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps the last 100 thumbnails shown, by file path.
 */
public class EaseImageCache {

	private static final EaseImageCache instance = new EaseImageCache();

	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(100);

	public static EaseImageCache getInstance() {
		return instance;
	}

	/** The cached image, or null. */
	public Bitmap get(String key) {
		return cache.get(key);
	}

	public void put(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}
}
