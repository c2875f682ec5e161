// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory (AMap 3D map SDK; not in any public Maven repository).
package com.amap.api.maps;

/**
 * Makes camera changes for AMap.moveCamera.
 */
public final class CameraUpdateFactory {

	/** Zooms to the given level. */
	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(zoom);
	}
}
