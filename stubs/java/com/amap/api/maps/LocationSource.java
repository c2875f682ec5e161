// Stand-in for AMap's com.amap.api.maps.LocationSource (AMap 3D map SDK; not in any public Maven repository).
package com.amap.api.maps;

import android.location.Location;

/**
 * Supplies the map's my-location layer with fixes.
 */
public interface LocationSource {

	/** Starts supplying fixes to the listener. */
	void activate(OnLocationChangedListener listener);

	/** Stops supplying fixes. */
	void deactivate();

	/** Receives the fixes. */
	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}
}
