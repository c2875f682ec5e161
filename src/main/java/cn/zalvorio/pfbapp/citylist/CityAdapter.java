/*
 * Backs the city list view with City rows and, while being built, fills the owning CityList's
 * letter index and section array that letter jumps read. The constructor and getView use the same
 * rule: a row starts a section when its letter differs from the row above. On an unsorted list, a
 * letter that comes back after another one is put again, so its index entry points at the later
 * run.
 */
package cn.zalvorio.pfbapp.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import cn.zalvorio.pfbapp.R;

final class CityAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private List cities;

  public CityAdapter(CityList cityList,Context context, List cities)
  {
	this.cityList = cityList;
    this.inflater = LayoutInflater.from(context);
    this.cities = cities;
    cityList.letterIndex = new HashMap();
    // One slot per city. Only slots that start a new letter get a value; the others stay null.
    cityList.sections = new String[cities.size()];
    // 记录每个首字母第一次出现的位置
    for (int i = 0; i < cities.size(); i++){
       String letter = ((City)cities.get(i)).getLetter();
       String previousLetter;
       if (i - 1 >= 0)
    	   previousLetter = ((City)cities.get(i - 1)).getLetter();
       else
           previousLetter = " ";
       // Rows that repeat the previous letter are skipped. Row 0 is compared with a single space,
       // so it starts a section unless its own letter is that space. For example, letters A, A, B
       // give index {A=0, B=2} and sections [A, null, B].
       if (previousLetter.equals(letter))
           continue;
       letter = ((City)cities.get(i)).getLetter();
       cityList.letterIndex.put(letter, Integer.valueOf(i));
       cityList.sections[i] = letter;
    }
  }

  public final int getCount()
  {
    return this.cities.size();
  }

  public final Object getItem(int position)
  {
    return this.cities.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
	ViewHolder holder = null;
	
    // A row is inflated only when there is no recycled view. The ViewHolder kept as the view's tag
    // spares later calls the findViewById lookups.
    if (convertView == null)
    {
       convertView = this.inflater.inflate(R.layout.cities_list_item, null);
       holder = new ViewHolder(this);
       holder.indexView = ((TextView)convertView.findViewById(R.id.catalog));
       holder.nameView = ((TextView)convertView.findViewById(R.id.name));
    
       convertView.setTag(holder);
    }
    else
    	holder = (ViewHolder)convertView.getTag();
    
     holder.nameView.setText(((City)this.cities.get(position)).getName());
     String letter = ((City)this.cities.get(position)).getLetter();
     String previousLetter ;
     if (position - 1 >= 0)
    	 previousLetter = ((City)this.cities.get(position - 1)).getLetter();
     else previousLetter=" ";
     
     // Uses the same neighbour test as the constructor. GONE is set explicitly because a recycled
     // view may still show a header from its previous row.
     if (!previousLetter.equals(letter))
     {
        holder.indexView.setVisibility(View.VISIBLE);
        holder.indexView.setText(letter);
     }
     else
       holder.indexView.setVisibility(View.GONE);
   
    return convertView;
  }

  final cn.zalvorio.pfbapp.citylist.CityList cityList;
}
