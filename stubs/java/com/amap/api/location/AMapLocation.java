// Stand-in for AMap's com.amap.api.location.AMapLocation (AMap location SDK; not in any public Maven repository).
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix with its address, as AMapLocationClient reports it.
 */
public class AMapLocation extends Location {

	int errorCode;
	String errorInfo = "success";
	int locationType;
	String address = "";
	String country = "";
	String province = "";
	String city = "";
	String district = "";
	String road = "";
	String cityCode = "";
	String adCode = "";

	public AMapLocation(String provider) {
		super(provider);
	}

	/** 0 when the fix succeeded. */
	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	/** How the fix was made (1: GPS). */
	public int getLocationType() {
		return locationType;
	}

	public String getAddress() {
		return address;
	}

	public String getCountry() {
		return country;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getRoad() {
		return road;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getAdCode() {
		return adCode;
	}
}
