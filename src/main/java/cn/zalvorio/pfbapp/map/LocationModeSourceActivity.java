/*
 * Shows an AMap map that follows the device's position, with the activity acting as the map's own
 * location source. When the map calls activate, the activity builds a location client that asks
 * for a high-accuracy fix with an address every 10 seconds. Each fix arrives in onLocationChanged,
 * which passes it to the map's listener, zooms to level 18 and writes the address and coordinates
 * into a text view. A failed fix shows its code and message in an error view instead. onPause
 * calls deactivate, which stops, destroys and nulls the client, so a later activate builds a fresh
 * one; the map view's lifecycle calls are forwarded from the activity.
 */
package cn.zalvorio.pfbapp.map;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationModeSourceActivity extends Activity implements
		AMapLocationListener, LocationSource {
	private AMap aMap;
	private MapView mapView;
	/**
	 * Set by activate and cleared by deactivate; onLocationChanged ignores every fix while this is
	 * null, so fixes arriving after deactivate are dropped.
	 */
	private OnLocationChangedListener mListener;
	/**
	 * Created lazily in activate and reset to null in deactivate; null means no location requests
	 * are running.
	 */
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	private TextView tvLocation;
	private TextView errText;

	private LinearLayout title_main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_basicmap);

		mapView = (MapView) findViewById(R.id.map);

		tvLocation = (TextView) findViewById(R.id.tv_location);
		title_main = (LinearLayout)findViewById(R.id.title_main);
		RowViews.addRow(this, "", title_main);

		// Forwarded before getMap is used so the map view is set up with any saved state first.
		mapView.onCreate(savedInstanceState);

		if (aMap == null) {
			aMap = mapView.getMap();

			aMap.setLocationSource(this);// 设置定位监听
			aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
			// Enabling the location layer after setLocationSource lets the map call activate on
			// this activity to start updates.
			aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位

			aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 定位一次，且将视角移动到地图中心点。
		}

		// Zero alpha colours and zero stroke width make the accuracy circle around the position
		// marker invisible.
		MyLocationStyle type_location = new MyLocationStyle();
		type_location.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
		type_location.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
		type_location.strokeWidth(0F);// 设置圆形的边框粗细
		aMap.setMyLocationStyle(type_location);

		// Hidden at start; only a failed fix makes it visible, and the next successful fix hides
		// it again.
		errText = (TextView) findViewById(R.id.errText);
		errText.setVisibility(View.GONE);
	}

	/**
	 * 销毁地图
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// The client is usually already null here because deactivate ran in onPause.
		if (null != mlocationClient) {
			mlocationClient.onDestroy();
		}
	}

	/**
	 * 定位结果回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (mListener != null && amapLocation != null) {
			// Error code 0 is success; any other code goes to the error branch.
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				errText.setVisibility(View.GONE);
				// Zoom is forced back to 18 on every successful fix, so a zoom the user chose
				// lasts only until the next 10-second update.
				aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
				mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				int type = amapLocation.getLocationType();
				double lat = amapLocation.getLatitude();
				double lon = amapLocation.getLongitude();
				float acy = amapLocation.getAccuracy();
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date date = new Date(amapLocation.getTime());
				df.format(date);
				String address = amapLocation.getAddress();
				String country = amapLocation.getCountry();
				String province = amapLocation.getProvince();
				String city = amapLocation.getCity();
				String dis = amapLocation.getDistrict();
				String road = amapLocation.getRoad();
				String aoiABC = amapLocation.getCityCode();
				String poiId = amapLocation.getAdCode();
				System.out.println(amapLocation.getAddress());
				// Text is the address followed by the coordinates, e.g. latitude 30.5 and
				// longitude 114.3 give "...(30.5:114.3)".
				tvLocation.setText(amapLocation.getAddress() + "(" + lat + ":"
						+ lon + ")");
			} else {
				// This local shadows the errText field, which is why the view is reached through
				// this.errText below.
				String errText = amapLocation.getErrorCode() + ": "
						+ amapLocation.getErrorInfo();
				Log.e("AmapErr", errText);
				this.errText.setVisibility(View.VISIBLE);
				this.errText.setText(errText);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Location stops on every pause; onResume does not call activate itself.
		deactivate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 实现激活接口
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		mListener = listener;
		// The client is built only when none exists, so a repeated activate just swaps the
		// listener.
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			// 设置定位监听
			mlocationClient.setLocationListener(this);
			// 设置为高精度定位模式
			mLocationOption
					.setLocationMode(AMapLocationMode.Hight_Accuracy);
			// 设置定位参数
			mLocationOption.setNeedAddress(true);
			// Continuous mode, so the interval set below decides how often fixes arrive.
			mLocationOption.setOnceLocation(false);
			// 不允许模拟位置
			mLocationOption.setWifiActiveScan(true);
			mLocationOption.setMockEnable(false);
			// 设置定位间隔,单位毫秒
			mLocationOption.setInterval(10000);
			// Options are applied before startLocation so the first request already uses them.
			mlocationClient.setLocationOption(mLocationOption);
			// 每隔固定时间发起一次定位请求
			mlocationClient.startLocation();
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		// Listener is cleared first so any callback arriving during shutdown is ignored.
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		// Nulling the destroyed client lets the next activate create a new one instead of reusing
		// it.
		mlocationClient = null;
	}

}
