/*
 * Holds the views of one card list row so that CardListAdapter can rebind a recycled row without
 * looking its views up again.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class CardViewHolder {
    final SCMyCardSendActivity activity;

    ImageView avatarView;
    TextView nameView;
    TextView featureView;
    CheckBox checkBox;

    CardViewHolder(SCMyCardSendActivity activity) {
        this.activity = activity;
    }
}
