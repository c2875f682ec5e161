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

  public SettingAdapter(JYHMyActivitySettingActivity jyhmyactivitysettingactivity, List list) {
    super();
    activity = jyhmyactivitysettingactivity;
    // The empty list is replaced at once. items is the caller's list itself, so
    // SignToggleListener's edits land in it.
    items = new ArrayList();
    items = list;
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
    SettingViewHolder settingviewholder;
    View view2;
    if (view == null) {
      settingviewholder = new SettingViewHolder(activity);
      View view1 = LayoutInflater.from(activity).inflate(R.layout.jyh_my_setting_item, null);
      settingviewholder.content = (TextView)view1.findViewById(R.id.active_content);
      settingviewholder.title = (TextView)view1.findViewById(R.id.active_title);
      settingviewholder.icon = (ImageView)view1.findViewById(R.id.active_icon);
      settingviewholder.signIcon = (ImageView)view1.findViewById(R.id.active_sign);
      view1.setTag(settingviewholder);
      view2 = view1;
      obj = view1;
    } else {
      settingviewholder = (SettingViewHolder)view.getTag();
      view2 = view;
      obj = view;
    }
    // Each item Map needs "actTitle", "actContent", "icon" and a Boolean "sign". A missing key
    // throws NullPointerException here.
    settingviewholder.title.setText(((Map)items.get(i)).get("actTitle").toString());
    settingviewholder.content.setText(((Map)items.get(i)).get("actContent").toString());
    // An icon value other than "0" or "1" leaves whatever image the recycled view already showed.
    if (((Map)items.get(i)).get("icon").equals("0")) settingviewholder.icon.setImageResource(R.drawable.promotion_type_first); else
    if (((Map)items.get(i)).get("icon").equals("1")) settingviewholder.icon.setImageResource(R.drawable.promotion_type_second);
    if (((Boolean)((Map)items.get(i)).get("sign")).booleanValue()) settingviewholder.signIcon.setImageResource(R.drawable.switch_on); else
      settingviewholder.signIcon.setImageResource(R.drawable.switch_off);
    // The holder is passed along so a tap can swap the sign icon without rebinding the row.
    view2.setOnClickListener(new SignToggleListener(this, i, settingviewholder));
    return ((View) (obj));
  }

  final JYHMyActivitySettingActivity activity;
  List items;
}
