package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

final class SecondOptionClickListener implements AdapterView.OnItemClickListener {

  SecondOptionClickListener(JYHMyActivitySettingAddDetailActivity jyhMyActivitySettingAddDetailActivity) {
    activity = jyhMyActivitySettingAddDetailActivity;
  }

  /**
   * position indexes discountOptions directly. The chosen value goes to both actDiscount and the edit
   * field before the popup closes.
   */
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.actDiscount = activity.discountOptions[position];
    activity.discountEdit.setText(activity.discountOptions[position]);
    activity.discountPopup.dismiss();
  }

  final JYHMyActivitySettingAddDetailActivity activity;
}
