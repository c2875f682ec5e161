package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

final class SecondOptionClickListener implements AdapterView.OnItemClickListener {

  SecondOptionClickListener(JYHMyActivitySettingAddDetailActivity jyhmyactivitysettingadddetailactivity) {
    activity = jyhmyactivitysettingadddetailactivity;
  }

  /**
   * i indexes discountOptions directly. The chosen value goes to both actDiscount and the edit
   * field before the popup closes.
   */
  public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
    activity.actDiscount = activity.discountOptions[i];
    activity.discountEdit.setText(activity.discountOptions[i]);
    activity.discountPopup.dismiss();
  }

  final JYHMyActivitySettingAddDetailActivity activity;
}
