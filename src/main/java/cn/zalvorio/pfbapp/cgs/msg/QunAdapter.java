/*
 * Adapter that draws one row per entry of the owning CGSMessageQun's cardData. It fills an image,
 * a name and an info line from each map and wires the row's checkbox to the owner's selection
 * state.
 */
package cn.zalvorio.pfbapp.cgs.msg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.Map;

final class QunAdapter extends BaseAdapter
{

    public final int getCount()
    {
        // The row count follows cardData's size at the moment the list asks.
        return owner.cardData.size();
    }

    public final Object getItem(int position)
    {
        // getItem and getItemId return fixed values; getView looks rows up directly by position in
        // cardData instead.
        return null;
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        Integer boxedPosition;
        View itemView;
        TextView nameText;
        TextView infoText;
        CheckBox checkbox;
        // Boxing here means SelectionCheckListener later adds and removes Integer objects, so
        // List.remove matches by value rather than by index.
        boxedPosition = position;
        itemView = LayoutInflater.from(owner).inflate(R.layout.cgs_message_qun_item, null);
        ((ImageView)itemView.findViewById(R.id.qun_item_img)).setImageResource((Integer)((Map)owner.cardData.get(position)).get("jyh_my_mycard_sendcard_img"));
        // If a map lacks the head or info key, get returns null and the toString call throws
        // NullPointerException.
        nameText = (TextView)itemView.findViewById(R.id.qun_item_name);
        nameText.setText(((Map)owner.cardData.get(position)).get("jyh_my_mycard_sendcard_head").toString());
        infoText =(TextView)itemView.findViewById(R.id.qun_item_info);
        infoText.setText(((Map)owner.cardData.get(position)).get("jyh_my_mycard_sendcard_info").toString());

        checkbox = (CheckBox)itemView.findViewById(R.id.qun_item_checkbox);
        // Registering the box lets SelectAllClickListener reach it; this happens on every getView
        // call.
        owner.checkBoxes.add(checkbox);

        checkbox.setOnCheckedChangeListener(new SelectionCheckListener(this, boxedPosition));

        return itemView;
    }

    QunAdapter(CGSMessageQun messageQun)
    {
        super();
        owner = messageQun;
    }

    final CGSMessageQun owner;
}
