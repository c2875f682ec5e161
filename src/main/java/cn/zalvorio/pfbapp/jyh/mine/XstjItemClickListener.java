/*
 * Answers any item tap in JYHMyXSTJActivity's adapter view with a short toast of fixed text shown
 * through the application context. The position and id are ignored.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class XstjItemClickListener implements AdapterView.OnItemClickListener {

  XstjItemClickListener(JYHMyXSTJActivity jyhMyXSTJActivity) {
    activity = jyhMyXSTJActivity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    Toast.makeText(activity.getApplicationContext(), "333", Toast.LENGTH_SHORT).show();
  }

  final JYHMyXSTJActivity activity;
}
