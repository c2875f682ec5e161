/*
 * Handles a click on the city list by fetching the clicked row's City from the list view's adapter
 * and reading its name.
 */
package cn.zalvorio.pfbapp.citylist;

import android.view.View;
import android.widget.AdapterView;

final class CityListItemClickListener  implements AdapterView.OnItemClickListener {

 @Override
 public final void onItemClick(AdapterView parent, View view, 
		  int position, long id)
 {
   ((cn.zalvorio.pfbapp.citylist.City)this.cityList.listView.getAdapter().getItem(position)).getName();
   
 }
 
 CityListItemClickListener(CityList cityList)
 {
   this.cityList = cityList;
 }
 
 final CityList cityList;

}
