// Stand-in for EaseUI's com.easemob.easeui.utils.EaseCommonUtils (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Common helpers of the chat screens.
 */
public class EaseCommonUtils {

	/** True if the device has a usable network. */
	public static boolean isNetWorkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}
}
