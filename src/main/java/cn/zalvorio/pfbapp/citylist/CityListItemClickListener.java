package cn.zalvorio.pfbapp.citylist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps on a city row; the position indexes the list view's adapter, which holds City
 * objects. The tapped city's name is returned to the starter as the "city" extra.
 */
final class CityListItemClickListener  implements AdapterView.OnItemClickListener {

 @Override
 public final void onItemClick(AdapterView paramAdapterView, View paramView, 
		  int paramInt, long paramLong)
 {
   String name = ((cn.zalvorio.pfbapp.citylist.City)this.cityList.listView.getAdapter().getItem(paramInt)).getName();
   this.cityList.setResult(Activity.RESULT_OK, new Intent().putExtra("city", name));
   this.cityList.finish();
   
 }
 
 CityListItemClickListener(CityList paramCityList)
 {
   this.cityList = paramCityList;
 }
 
 final CityList cityList;

}
