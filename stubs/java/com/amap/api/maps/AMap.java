// Stand-in for AMap's com.amap.api.maps.AMap (AMap 3D map SDK; not in any public Maven repository).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.MyLocationStyle;

/**
 * The state of a map: camera, settings and the my-location layer. Nothing is drawn; turning the
 * my-location layer on activates the location source, whose fixes the map keeps.
 */
public class AMap {

	/** Locate once and move the view to the location. */
	public static final int LOCATION_TYPE_LOCATE = 1;

	private final UiSettings uiSettings = new UiSettings();
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private int myLocationType;
	private MyLocationStyle myLocationStyle;
	private float zoom;
	private Location myLocation;

	private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
			myLocation = location;
		}
	};

	AMap() {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setLocationSource(LocationSource source) {
		this.locationSource = source;
	}

	/** Shows or hides the my-location layer, activating or deactivating the location source. */
	public void setMyLocationEnabled(boolean enabled) {
		if (enabled != myLocationEnabled && locationSource != null) {
			if (enabled) {
				locationSource.activate(myLocationListener);
			} else {
				locationSource.deactivate();
			}
		}
		myLocationEnabled = enabled;
	}

	public void setMyLocationType(int type) {
		this.myLocationType = type;
	}

	public void setMyLocationStyle(MyLocationStyle style) {
		this.myLocationStyle = style;
	}

	public void moveCamera(CameraUpdate update) {
		this.zoom = update.zoom;
	}
}
