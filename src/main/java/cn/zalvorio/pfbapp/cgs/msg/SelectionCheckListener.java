package cn.zalvorio.pfbapp.cgs.msg;

import android.widget.CompoundButton;

final class SelectionCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag)
        {
            adapter.owner.items.add(position);
            return;
        }
        adapter.owner.items.remove(position);

    }

    SelectionCheckListener(QunAdapter qunadapter, Integer integer)
    {
        super();
        adapter = qunadapter;
        position = integer;
    }

    final QunAdapter adapter;
    private final Integer position;
}
