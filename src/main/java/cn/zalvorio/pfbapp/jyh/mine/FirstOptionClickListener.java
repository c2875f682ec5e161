package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

final class FirstOptionClickListener implements AdapterView.OnItemClickListener {

  FirstOptionClickListener(JYHMyActivitySettingAddDetailActivity jyhMyActivitySettingAddDetailActivity) {
    activity = jyhMyActivitySettingAddDetailActivity;
  }

  /**
   * position indexes amountOptions directly. The chosen value goes to both actAmount and the edit field,
   * then the popup closes.
   */
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.actAmount = activity.amountOptions[position];
    activity.amountEdit.setText(activity.amountOptions[position]);
    activity.amountPopup.dismiss();
  }

  final JYHMyActivitySettingAddDetailActivity activity;
}
