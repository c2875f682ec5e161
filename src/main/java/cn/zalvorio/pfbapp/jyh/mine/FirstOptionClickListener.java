package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

final class FirstOptionClickListener implements AdapterView.OnItemClickListener {

  FirstOptionClickListener(JYHMyActivitySettingAddDetailActivity jyhmyactivitysettingadddetailactivity) {
    activity = jyhmyactivitysettingadddetailactivity;
  }

  /**
   * i indexes amountOptions directly. The chosen value goes to both actAmount and the edit field,
   * then the popup closes.
   */
  public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
    activity.actAmount = activity.amountOptions[i];
    activity.amountEdit.setText(activity.amountOptions[i]);
    activity.amountPopup.dismiss();
  }

  final JYHMyActivitySettingAddDetailActivity activity;
}
