/*
 * Holds a city row's header and name TextViews, stored as the row's tag so recycled rows skip the
 * lookups.
 */
package cn.zalvorio.pfbapp.citylist;

import android.widget.TextView;

final class ViewHolder
{
  ViewHolder(CityAdapter cityAdapter)
  {
    this.cityAdapter = cityAdapter;
  }

  TextView indexView;
  TextView nameView;
  
  final CityAdapter cityAdapter;
}
