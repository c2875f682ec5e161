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
        return owner.cardData.size();
    }

    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        Integer integer;
        View view1;
        TextView textview;
        TextView textview1;
        CheckBox checkbox;
        integer = i;
        view1 = LayoutInflater.from(owner).inflate(R.layout.cgs_message_qun_item, null);
        ((ImageView)view1.findViewById(R.id.qun_item_img)).setImageResource((Integer)((Map)owner.cardData.get(i)).get("jyh_my_mycard_sendcard_img"));
        textview = (TextView)view1.findViewById(R.id.qun_item_name);
        textview.setText(((Map)owner.cardData.get(i)).get("jyh_my_mycard_sendcard_head").toString());
        textview1 =(TextView)view1.findViewById(R.id.qun_item_info);
        textview1.setText(((Map)owner.cardData.get(i)).get("jyh_my_mycard_sendcard_info").toString());

        checkbox = (CheckBox)view1.findViewById(R.id.qun_item_checkbox);
        owner.checkBoxes.add(checkbox);

        checkbox.setOnCheckedChangeListener(new SelectionCheckListener(this, integer));

        return view1;
    }

    QunAdapter(CGSMessageQun cgsmessagequn)
    {
        super();
        owner = cgsmessagequn;
    }

    final CGSMessageQun owner;
}
