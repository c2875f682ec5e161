/*
 * Holds one setting row's title, content, type icon and switch icon views. SignToggleListener also
 * uses it to swap the switch image directly.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.ImageView;
import android.widget.TextView;

final class SettingViewHolder {

  SettingViewHolder(JYHMyActivitySettingActivity jyhMyActivitySettingActivity) {
    super();
    activity = jyhMyActivitySettingActivity;
  }

  TextView content;
  ImageView icon;
  ImageView signIcon;
  TextView title;
  final JYHMyActivitySettingActivity activity;
}
