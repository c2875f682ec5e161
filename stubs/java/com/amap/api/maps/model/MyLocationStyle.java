// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (AMap 3D map SDK; not in any public Maven repository).
package com.amap.api.maps.model;

/**
 * How the my-location layer's accuracy circle looks.
 */
public class MyLocationStyle {

	private int strokeColor;
	private int radiusFillColor;
	private float strokeWidth;

	public MyLocationStyle strokeColor(int color) {
		this.strokeColor = color;
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		this.radiusFillColor = color;
		return this;
	}

	public MyLocationStyle strokeWidth(float width) {
		this.strokeWidth = width;
		return this;
	}
}
