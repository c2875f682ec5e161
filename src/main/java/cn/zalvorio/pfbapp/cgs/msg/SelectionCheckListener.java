/*
 * Keeps the owner's items list in step with one row's checkbox: checking adds the row position and
 * unchecking removes it.
 */
package cn.zalvorio.pfbapp.cgs.msg;

import android.widget.CompoundButton;

final class SelectionCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(isChecked)
        {
            adapter.owner.items.add(position);
            return;
        }
        // position is an Integer, so remove(Object) drops the first equal value. With items [0,
        // 2], unchecking row 2 leaves [0] instead of removing index 2.
        adapter.owner.items.remove(position);

    }

    SelectionCheckListener(QunAdapter qunAdapter, Integer itemPosition)
    {
        super();
        adapter = qunAdapter;
        position = itemPosition;
    }

    final QunAdapter adapter;
    private final Integer position;
}
