/*
 * Ties one card list row's check box to its OrderInfo. It keeps the send activity's list3 as the
 * set of chosen contacts, and CardSendAllClickListener later messages that set.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.widget.CompoundButton;

import cn.zalvorio.pfbapp.model.OrderInfo;

final class CardCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CardListAdapter adapter;

    private final OrderInfo item;

    CardCheckChangeListener(CardListAdapter adapter, OrderInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 已被选中
        if (isChecked) {
            // The adapter removes this listener before it restores a row's box state, so rebinding
            // a row does not add the item again.
            adapter.activity.list3.add(this.item);
            // 未被选中
        } else {
            adapter.activity.list3.remove(this.item);
        }
    }
}
