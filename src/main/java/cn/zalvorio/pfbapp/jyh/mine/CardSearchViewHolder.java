/*
 * Holds one search-result row's image, two text views and checkbox so that getView can rebind a
 * recycled row without looking them up again.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class CardSearchViewHolder {
    final JYHMyCardSendCardSearch search;

    CardSearchViewHolder(
            JYHMyCardSendCardSearch search) {
        this.search = search;
    }

    ImageView image;
    TextView nameText;
    TextView subText;
    CheckBox checkBox;
}
