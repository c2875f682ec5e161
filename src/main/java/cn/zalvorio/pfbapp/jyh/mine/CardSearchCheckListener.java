/*
 * Keeps the search screen's selectedCards in step with a row's checkbox: a checked box adds the
 * row's profile, and an unchecked one removes it.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.CompoundButton;

import cn.zalvorio.pfbapp.model.ProfileInfo;

final class CardSearchCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    final CardSearchListAdapter adapter;

    /**
     * Profile of the row at bind time; CardSearchListAdapter builds a fresh listener on each bind,
     * so it always matches the shown item.
     */
    private final ProfileInfo info;

    CardSearchCheckListener(
            CardSearchListAdapter adapter,
            ProfileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(
            CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked) {
            this.adapter.search.selectedCards.add(this.info);
        } else {
            this.adapter.search.selectedCards
                    .remove(this.info);
        }
    }
}
