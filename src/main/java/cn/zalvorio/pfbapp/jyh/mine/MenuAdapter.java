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

  MenuAdapter(JYHMyActivity jyhmyactivity) {
    super();
    activity = jyhmyactivity;
  }

  /**
   * Fixed at 9 rows. menuItems must hold at least 9 entries, and MenuItemClickListener handles
   * positions 0 to 8.
   */
  public final int getCount() {
    return 9;
  }

  public final Object getItem(int i) {
    return null;
  }

  public final long getItemId(int i) {
    return 0L;
  }

  public final View getView(int i, View view, ViewGroup viewgroup) {
    Object obj;
    MenuViewHolder menuviewholder;

    View view2;
    if (view == null) {
      menuviewholder = new MenuViewHolder(activity);
      View view1 = LayoutInflater.from(activity).inflate(R.layout.jyh_my_menu_item, null);
      menuviewholder.icon = (ImageView)view1.findViewById(R.id.jyh_my_item_img);
      menuviewholder.label = (TextView)view1.findViewById(R.id.jyh_my_item_Text);
      view1.setTag(menuviewholder);
      view2 = view1;
      obj = view1;
    } else {
      menuviewholder = (MenuViewHolder)view.getTag();
      view2 = view;
      obj = view;
    }
    // Each menuItems entry is a Map with an Integer drawable id under "jyh_ItemImage" and text
    // under "jyh_ItemText".
    int j = (Integer) ((Map)activity.menuItems.get(i)).get("jyh_ItemImage");
    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), j);
    menuviewholder.icon.setImageBitmap(bitmap);
    menuviewholder.label.setText(((Map)activity.menuItems.get(i)).get("jyh_ItemText").toString());
    // A new listener is created on every bind, so a recycled row opens the screen for its current
    // position.
    view2.setOnClickListener(new MenuItemClickListener(this, i));
    return ((View) (obj));
  }

  final JYHMyActivity activity;
}
