/*
 * Caches a grid cell's icon and title views; MenuAdapter2 stores one in each cell's tag.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemViewHolder {

    final CGSMyFragment fragment;

    ImageView iconImage;

    TextView titleText;

    MenuItemViewHolder(CGSMyFragment fragment) {
        this.fragment = fragment;
    }
}
