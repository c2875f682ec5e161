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

  public LaborDemandAdapter(JYHMyBYGMyYL jyhmybygmyyl, List list) {
    super();
    activity = jyhmybygmyyl;
    // Keeps the caller's list; clear and addAll modify it in place.
    items = list;
  }

  public final void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  public final void addAll(List list) {
    // A null or empty page adds nothing and skips notifyDataSetChanged.
    if (list != null && list.size() > 0) {
      // Elements must be Maps, otherwise the cast throws ClassCastException.
      for (int i = 0; i < list.size(); i++)
        items.add((Map) list.get(i));

      notifyDataSetChanged();
    }
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int i) {
    return null;
  }

  public final long getItemId(int i) {
    return 0L;
  }

  public final View getView(int i, View view, ViewGroup viewgroup) {
    Object obj;
    DemandViewHolder demandviewholder;
    View view2;
    if (view == null) {
      demandviewholder = new DemandViewHolder(activity);
      View view1 = LayoutInflater.from(activity).inflate(R.layout.labor_demand_item, null);
      demandviewholder.title = (TextView)view1.findViewById(R.id.title);
      demandviewholder.remark = (TextView)view1.findViewById(R.id.remark);
      demandviewholder.createTime = (TextView)view1.findViewById(R.id.time);
      demandviewholder.mobile = (TextView)view1.findViewById(R.id.mobile);
      view1.setTag(demandviewholder);
      view2 = view1;
      obj = view1;
    } else {
      demandviewholder = (DemandViewHolder)view.getTag();
      view2 = view;
      obj = view;
    }
    // Each item needs "demandTitle", "demandRemark", "gmtCreate" and "demandMobile". A missing one
    // throws NullPointerException.
    demandviewholder.title.setText(((Map)items.get(i)).get("demandTitle").toString());
    demandviewholder.remark.setText(((Map)items.get(i)).get("demandRemark").toString());
    demandviewholder.createTime.setText(((Map)items.get(i)).get("gmtCreate").toString());
    demandviewholder.mobile.setText(((Map)items.get(i)).get("demandMobile").toString());
    return ((View) (obj));
  }

  final JYHMyBYGMyYL activity;
  private List items;
}
