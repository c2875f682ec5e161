/*
 * Holds a menu cell's icon and label views, so MenuAdapter can reuse a recycled cell without
 * lookups.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder {

  MenuViewHolder(JYHMyActivity jyhMyActivity) {
    super();
    activity = jyhMyActivity;
  }

  ImageView icon;
  TextView label;
  final JYHMyActivity activity;
}
