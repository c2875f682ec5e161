/*
 * Binds the popup's flat list of category maps to list rows, one row per map. Each map's
 * comtypeType picks the row style: type "1" is a red heading on a grey band, and type "2" is an
 * indented black entry on white. Its sign flag picks the checked or unchecked radio icon, and a
 * click listener attached at bind time toggles that flag. The list is the same object the popup
 * filled and its confirm listener reads, so toggles made here are seen there.
 */
package cn.zalvorio.pfbapp.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import cn.zalvorio.pfbapp.R;

final class CategoryAdapter extends BaseAdapter {

    /**
     * Same list object the popup passed in, also read by CategoryItemClickListener through this
     * field. Each element is a Map holding comtypeName, comtypeId, comtypeType and a Boolean sign.
     */
    List items;

    final CategoryPopupWindow popupWindow;

    public CategoryAdapter(CategoryPopupWindow popupWindow,List items) {
        super();
        this.popupWindow = popupWindow;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final CategoryViewHolder holder;

        // Rows are recycled, so a new row is inflated and its three views cached in a holder tag
        // only when convertView is null.
        if (convertView == null) {
            holder = new CategoryViewHolder(popupWindow);
            convertView = LayoutInflater.from(popupWindow.context).inflate(R.layout.listitemcategory, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.itemname);
            holder.iconView=(ImageView)convertView.findViewById(R.id.itemicon);
            holder.rowContainer=(LinearLayout)convertView.findViewById(R.id.category_rowcontainer);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        // Each branch sets text color, padding and background together, so a recycled row shown as
        // the other type keeps none of its old styling.
        if(((Map)items.get(position)).get("comtypeType").toString().equals("1")) { // 一级类目
            holder.nameView.setText(((Map)items.get(position)).get("comtypeName").toString());
            holder.nameView.setTextColor(Color.RED);
            holder.rowContainer.setBackgroundColor(Color.parseColor("#eeeeee"));
            holder.nameView.setPadding(0, 0, 0, 0);
        }
        else
            if(((Map)items.get(position)).get("comtypeType").toString().equals("2")) { // 二级类目
                holder.nameView.setText(((Map)items.get(position)).get("comtypeName").toString());
                holder.nameView.setTextColor(Color.BLACK);
                holder.nameView.setPadding(20, 0, 0, 0);
                holder
                .rowContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

        // status
        if ((Boolean)((Map) items.get(position)).get("sign")) {
            holder.iconView.setImageResource(R.drawable.check_radio_checked);
        } else {
            holder.iconView.setImageResource(R.drawable.check_radio_unchecked);
        }
        // Replaced on every bind so the listener's position and holder always match the data this
        // row now shows.
        convertView.setOnClickListener(new CategoryItemClickListener(this,position,holder));
        return convertView;
    }
}
