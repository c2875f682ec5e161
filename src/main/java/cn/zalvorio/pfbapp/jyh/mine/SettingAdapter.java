/*
 * Shows one row per activity-setting map, with actTitle, actContent, a type icon chosen by icon,
 * and an on/off switch taken from sign. Each bind attaches a SignToggleListener with the row's
 * position and holder. That listener writes sign and location back into the same map, so the
 * list's maps are the state the two classes share.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SettingAdapter extends BaseAdapter {

  public SettingAdapter(JYHMyActivitySettingActivity jyhMyActivitySettingActivity, List list) {
    super();
    activity = jyhMyActivitySettingActivity;
    items = new ArrayList();
    // items is the caller's list itself, so the toggles made through SignToggleListener are seen
    // by whoever passed it in.
    items = list;
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int position) {
    return null;
  }

  public final long getItemId(int position) {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    Object result;
    SettingViewHolder holder;
    View rowView;
    if (convertView == null) {
      holder = new SettingViewHolder(activity);
      View newView = LayoutInflater.from(activity).inflate(R.layout.jyh_my_setting_item, null);
      holder.content = (TextView)newView.findViewById(R.id.active_content);
      holder.title = (TextView)newView.findViewById(R.id.active_title);
      holder.icon = (ImageView)newView.findViewById(R.id.active_icon);
      holder.signIcon = (ImageView)newView.findViewById(R.id.active_sign);
      newView.setTag(holder);
      rowView = newView;
      result = newView;
    } else {
      holder = (SettingViewHolder)convertView.getTag();
      rowView = convertView;
      result = convertView;
    }
    holder.title.setText(((Map)items.get(position)).get("actTitle").toString());
    holder.content.setText(((Map)items.get(position)).get("actContent").toString());
    // "0" selects the first promotion drawable and "1" the second. Any other value leaves the
    // image unchanged, so a recycled row keeps its previous row's icon.
    if (((Map)items.get(position)).get("icon").equals("0")) holder.icon.setImageResource(R.drawable.promotion_type_first); else
    if (((Map)items.get(position)).get("icon").equals("1")) holder.icon.setImageResource(R.drawable.promotion_type_second);
    // sign must hold a Boolean. A missing value fails on unboxing.
    if (((Boolean)((Map)items.get(position)).get("sign")).booleanValue()) holder.signIcon.setImageResource(R.drawable.switch_on); else
      holder.signIcon.setImageResource(R.drawable.switch_off);
    // Replaced on every bind, so the listener always carries the row's current position and
    // holder.
    rowView.setOnClickListener(new SignToggleListener(this, position, holder));
    return ((View) (result));
  }

  final JYHMyActivitySettingActivity activity;
  List items;
}
