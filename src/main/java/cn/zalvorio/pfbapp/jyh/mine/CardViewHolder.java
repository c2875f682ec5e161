/*
 * Caches one card row's image, two text views and checkbox so that CardListAdapter can rebind
 * recycled rows without new lookups.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class CardViewHolder {
    final JYHMyCardSendCard card;

    CardViewHolder(JYHMyCardSendCard card) {
        this.card = card;
    }

    ImageView image;
    TextView nameText;
    TextView subText;
    CheckBox checkBox;
}
