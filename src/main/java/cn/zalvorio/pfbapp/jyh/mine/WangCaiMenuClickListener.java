/*
 * Maps a tap on an item of JYHMyWangcaiActivity's list to a screen. Positions 0 to 5 each start
 * one activity with an explicit Intent; position 3 opens JYHMyWangCaiVIP and position 2 opens
 * CGSMyRed from another package.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyRed;

final class WangCaiMenuClickListener implements AdapterView.OnItemClickListener {

  WangCaiMenuClickListener(JYHMyWangcaiActivity jyhMyWangcaiActivity) {
    activity = jyhMyWangcaiActivity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The case order must match the order in which the items appear in the adapter view.
    switch (position) {
      case 0: {
        Intent intent = new Intent(activity, JYHMyWangCaiSignInActivity.class);
        activity.startActivity(intent);
        break;
      }
      case 1: {
        Intent intent = new Intent(activity, JYHMyWangCaiCSB.class);
        activity.startActivity(intent);
        break;
      }
      case 2: {
        Intent intent = new Intent(activity, CGSMyRed.class);
        activity.startActivity(intent);
        break;
      }
      case 3: {
        Intent intent = new Intent(activity, JYHMyWangCaiVIP.class);
        activity.startActivity(intent);
        break;
      }
      case 4: {
        Intent intent = new Intent(activity, JYHMyWangCaiBank.class);
        activity.startActivity(intent);
        break;
      }
      case 5: {
        Intent intent = new Intent(activity, JYHMyMyWalletActivity.class);
        activity.startActivity(intent);
        break;
      }
      // Any position above 5 starts nothing.
      default:
        break;
    }
  }

  final JYHMyWangcaiActivity activity;
}
