package cn.zalvorio.pfbapp.citylist;

/**
 * Hides the letter overlay. It is posted with a delay and reposted on each letter selection.
 */
final class HideOverlayTask implements Runnable{

  public final void run()
  {
	this.cityList.overlay.setVisibility(8);
  }
  HideOverlayTask( CityList cityList)
  {
    this.cityList = cityList;
  }

  final CityList cityList;
}
