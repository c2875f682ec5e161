package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyRed;

/**
 * Positions 0 to 5 each open one activity and any other position does nothing. The row order in
 * the list has to match these cases.
 */
final class WangCaiMenuClickListener implements AdapterView.OnItemClickListener {

  WangCaiMenuClickListener(JYHMyWangcaiActivity jyhmywangcaiactivity) {
    activity = jyhmywangcaiactivity;
  }

  public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
    switch (i) {
      case 0: {
        Intent intent = new Intent(activity, JYHMyWangCaiSignInActivity.class);
        activity.startActivity(intent);
        break;
      }
      case 1: {
        Intent intent1 = new Intent(activity, JYHMyWangCaiCSB.class);
        activity.startActivity(intent1);
        break;
      }
      case 2: {
        Intent intent2 = new Intent(activity, CGSMyRed.class);
        activity.startActivity(intent2);
        break;
      }
      case 3: {
        Intent intent3 = new Intent(activity, JYHMyWangCaiVIP.class);
        activity.startActivity(intent3);
        break;
      }
      case 4: {
        Intent intent4 = new Intent(activity, JYHMyWangCaiBank.class);
        activity.startActivity(intent4);
        break;
      }
      case 5: {
        Intent intent5 = new Intent(activity, JYHMyMyWalletActivity.class);
        activity.startActivity(intent5);
        break;
      }
      default:
        break;
    }
  }

  final JYHMyWangcaiActivity activity;
}
