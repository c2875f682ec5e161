/*
 * Toggles a setting row's switch. It flips sign in the row's map and updates the switch image
 * through the holder. While the switch is on, the row position is stored under location; turning
 * it off removes location.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

import cn.zalvorio.pfbapp.R;

import java.util.Map;

final class SignToggleListener implements View.OnClickListener {

  SignToggleListener(SettingAdapter settingAdapter, int rowPosition, SettingViewHolder settingViewHolder) {
    super();
    adapter = settingAdapter;
    position = rowPosition;
    holder = settingViewHolder;
  }

  public final void onClick(View view) {
    // sign must already hold a Boolean. A missing value fails on unboxing.
    if (!((Boolean)((Map)adapter.items.get(position)).get("sign")).booleanValue()) {
      holder.signIcon.setImageResource(R.drawable.switch_on);
      ((Map)adapter.items.get(position)).put("sign", Boolean.valueOf(true));
      ((Map)adapter.items.get(position)).put("location", Integer.valueOf(position));
    } else {
      holder.signIcon.setImageResource(R.drawable.switch_off);
      ((Map)adapter.items.get(position)).put("sign", Boolean.valueOf(false));
      ((Map)adapter.items.get(position)).remove("location");
    }
  }

  final SettingAdapter adapter;
  private final SettingViewHolder holder;
  private final int position;
}
