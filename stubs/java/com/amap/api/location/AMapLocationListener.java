// Stand-in for AMap's com.amap.api.location.AMapLocationListener (AMap location SDK; not in any public Maven repository).
package com.amap.api.location;

/**
 * Receives the fixes of an AMapLocationClient.
 */
public interface AMapLocationListener {
	void onLocationChanged(AMapLocation location);
}
