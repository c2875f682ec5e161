/*
 * Caches a row's name text, radio icon and container once per inflated row, so rebinding skips the
 * view lookups.
 */
package cn.zalvorio.pfbapp.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CategoryViewHolder {
    final CategoryPopupWindow popupWindow;

    TextView nameView;
    ImageView iconView;
    LinearLayout rowContainer;

    CategoryViewHolder(CategoryPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
