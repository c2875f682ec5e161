// Stand-in for AMap's com.amap.api.location.AMapLocationClient (AMap location SDK; not in any public Maven repository).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The location client. No location device is here: unless a test has set a fix with
 * setFixForTest, it reports a failed fix (error code NO_FIX). Once started it reports to the
 * listener on the main thread, and again every interval unless the option asks for one fix only.
 */
public class AMapLocationClient {

	/** The error code of a fix that failed because no location could be had. */
	public static final int NO_FIX = 13;

	/** The fix a test has set, or null. */
	private static AMapLocation fixForTest;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;
	private AMapLocationClientOption option = new AMapLocationClientOption();

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (listener == null) {
				return;
			}
			AMapLocation fix = fixForTest;
			if (fix == null) {
				fix = new AMapLocation("none");
				fix.errorCode = NO_FIX;
				fix.errorInfo = "no location device";
			}
			listener.onLocationChanged(fix);
			if (!option.onceLocation) {
				handler.postDelayed(this, option.interval);
			}
		}
	};

	public AMapLocationClient(Context context) {
	}

	/**
	 * For tests only: makes every client report a GPS fix at the given place from now on.
	 */
	public static void setFixForTest(double latitude, double longitude, String address) {
		AMapLocation fix = new AMapLocation("gps");
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		fix.locationType = 1;
		fix.address = address;
		fixForTest = fix;
	}

	/** For tests only: no fix is reported any more. */
	public static void clearFixForTest() {
		fixForTest = null;
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	/** Starts locating: the fix, if there is one, reaches the listener on the main thread. */
	public void startLocation() {
		handler.removeCallbacks(report);
		handler.post(report);
	}

	public void stopLocation() {
		handler.removeCallbacks(report);
	}

	/** Stops locating and lets go of the listener. */
	public void onDestroy() {
		stopLocation();
		listener = null;
	}
}
