/*
 * Toggles all the checkboxes the sending screen has collected. When checkAll is set, it checks
 * them all; otherwise it unchecks them. checkAll is then flipped for the next click.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.CheckBox;

final class SelectAllClickListener implements View.OnClickListener {
    final JYHMyCardSendCard card;

    SelectAllClickListener(JYHMyCardSendCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        if (this.card.checkAll) {
            for (int i = 0; i < this.card.checkBoxes
                    .size(); i++) {
                ((CheckBox) this.card.checkBoxes.get(i)).setChecked(
                        true);
                // checkAll is set inside the loop, so with no collected checkboxes it does not
                // flip. Each setChecked that changes a box's state fires whatever listener that
                // box holds, which updates selectedCards.
                this.card.checkAll = false;
            }
        } else {
            for (int i = 0; i < this.card.checkBoxes
                    .size(); i++) {
                ((CheckBox) this.card.checkBoxes.get(i)).setChecked(
                        false);
                this.card.checkAll = true;
            }
        }
    }
}
