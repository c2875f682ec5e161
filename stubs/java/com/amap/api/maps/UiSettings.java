// Stand-in for AMap's com.amap.api.maps.UiSettings (AMap 3D map SDK; not in any public Maven repository).
package com.amap.api.maps;

/**
 * Which controls the map shows.
 */
public final class UiSettings {

	private boolean myLocationButtonEnabled;

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		this.myLocationButtonEnabled = enabled;
	}
}
