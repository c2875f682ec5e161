// Stand-in for xUtils' com.lidroid.xutils.BitmapUtils (not in any public Maven repository).
package com.lidroid.xutils;

import android.content.Context;

/**
 * The image loader of xUtils; the app only creates one.
 */
public class BitmapUtils {

	private final Context context;

	public BitmapUtils(Context context) {
		this.context = context;
	}
}
