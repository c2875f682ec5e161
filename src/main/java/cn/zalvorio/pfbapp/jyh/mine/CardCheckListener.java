/*
 * Keeps the sending screen's selectedCards in step with one row's checkbox: checking adds the
 * row's profile, and unchecking removes it.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.CompoundButton;

import cn.zalvorio.pfbapp.model.ProfileInfo;

final class CardCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    final CardListAdapter adapter;

    /**
     * Profile that was bound to the row when this listener was made; CardListAdapter builds a new
     * listener on every bind, so it matches the row's current item.
     */
    private final ProfileInfo info;

    CardCheckListener(CardListAdapter adapter,
            ProfileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(
            CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked) {
            this.adapter.card.selectedCards.add(this.info);
        } else {
            this.adapter.card.selectedCards.remove(this.info);
        }
    }
}
