/*
 * Supplies nine menu cells for JYHMyActivity. Each cell shows an image and a label from
 * activity.menuItems and gets a MenuItemClickListener that opens the screen for its position.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.Map;

final class MenuAdapter extends BaseAdapter {

  MenuAdapter(JYHMyActivity jyhMyActivity) {
    super();
    activity = jyhMyActivity;
  }

  public final int getCount() {
    // Fixed at nine whatever menuItems holds, so menuItems needs at least nine entries or getView
    // fails on the list index.
    return 9;
  }

  public final Object getItem(int position) {
    return null;
  }

  public final long getItemId(int position) {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    Object result;
    MenuViewHolder holder;

    View rowView;
    if (convertView == null) {
      holder = new MenuViewHolder(activity);
      View newView = LayoutInflater.from(activity).inflate(R.layout.jyh_my_menu_item, null);
      holder.icon = (ImageView)newView.findViewById(R.id.jyh_my_item_img);
      holder.label = (TextView)newView.findViewById(R.id.jyh_my_item_Text);
      newView.setTag(holder);
      rowView = newView;
      result = newView;
    } else {
      holder = (MenuViewHolder)convertView.getTag();
      rowView = convertView;
      result = convertView;
    }
    // jyh_ItemImage must hold a drawable resource id as an Integer. A missing value fails on
    // unboxing.
    int imageResId = (Integer) ((Map)activity.menuItems.get(position)).get("jyh_ItemImage");
    // The bitmap is decoded from resources on every bind, for recycled cells as well.
    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), imageResId);
    holder.icon.setImageBitmap(bitmap);
    holder.label.setText(((Map)activity.menuItems.get(position)).get("jyh_ItemText").toString());
    // A new listener replaces the old one on every bind, so a recycled cell always opens the
    // screen for its current position.
    rowView.setOnClickListener(new MenuItemClickListener(this, position));
    return ((View) (result));
  }

  final JYHMyActivity activity;
}
