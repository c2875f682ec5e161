/*
 * Binds a list of maps, one per labor demand, to rows of the labor_demand_item layout. The list
 * passed in is kept as items, not copied, so clear and addAll also change the caller's list. Each
 * row shows demandTitle, demandRemark, gmtCreate and demandMobile through toString, so each map
 * needs all four keys with non-null values.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.List;
import java.util.Map;

final class LaborDemandAdapter extends BaseAdapter {

  public LaborDemandAdapter(JYHMyBYGMyYL jyhMyBYGMyYL, List list) {
    super();
    activity = jyhMyBYGMyYL;
    items = list;
  }

  public final void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  public final void addAll(List list) {
    // A null or empty list adds nothing and skips notifyDataSetChanged.
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++)
        items.add((Map) list.get(i));

      notifyDataSetChanged();
    }
  }

  public final int getCount() {
    return items.size();
  }

  /**
   * Always null, and getItemId always returns 0, so callers must read rows from the list itself.
   */
  public final Object getItem(int position) {
    return null;
  }

  public final long getItemId(int position) {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    Object result;
    DemandViewHolder holder;
    View rowView;
    // A new row inflates the layout and stores its holder as the tag. A recycled row takes the
    // holder back from its tag.
    if (convertView == null) {
      holder = new DemandViewHolder(activity);
      // Inflating with a null parent means the root layout parameters from the XML are not
      // applied.
      View newView = LayoutInflater.from(activity).inflate(R.layout.labor_demand_item, null);
      holder.title = (TextView)newView.findViewById(R.id.title);
      holder.remark = (TextView)newView.findViewById(R.id.remark);
      holder.createTime = (TextView)newView.findViewById(R.id.time);
      holder.mobile = (TextView)newView.findViewById(R.id.mobile);
      newView.setTag(holder);
      rowView = newView;
      result = newView;
    } else {
      holder = (DemandViewHolder)convertView.getTag();
      rowView = convertView;
      result = convertView;
    }
    holder.title.setText(((Map)items.get(position)).get("demandTitle").toString());
    holder.remark.setText(((Map)items.get(position)).get("demandRemark").toString());
    holder.createTime.setText(((Map)items.get(position)).get("gmtCreate").toString());
    holder.mobile.setText(((Map)items.get(position)).get("demandMobile").toString());
    return ((View) (result));
  }

  final JYHMyBYGMyYL activity;
  private List items;
}
