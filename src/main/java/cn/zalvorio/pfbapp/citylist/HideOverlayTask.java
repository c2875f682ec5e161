/*
 * Runnable posted by the letter listener that hides the CityList overlay when its delay expires.
 */
package cn.zalvorio.pfbapp.citylist;

import android.view.View;

final class HideOverlayTask implements Runnable{

  public final void run()
  {
	this.cityList.overlay.setVisibility(View.GONE);
  }
  HideOverlayTask( CityList cityList)
  {
    this.cityList = cityList;
  }

  final CityList cityList;
}
