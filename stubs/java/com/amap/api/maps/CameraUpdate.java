// Stand-in for AMap's com.amap.api.maps.CameraUpdate (AMap 3D map SDK; not in any public Maven repository).
package com.amap.api.maps;

/**
 * A change of the map's camera, made by CameraUpdateFactory.
 */
public final class CameraUpdate {

	/** The zoom level to move to. */
	final float zoom;

	CameraUpdate(float zoom) {
		this.zoom = zoom;
	}
}
