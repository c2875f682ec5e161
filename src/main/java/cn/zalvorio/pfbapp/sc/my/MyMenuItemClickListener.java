/*
 * Routes taps on the my-page menu by row position: 0 opens the card screen, 1 the WangCai screen,
 * 2 help and 3 settings. Any other row does nothing.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyHelpActivity;

final class MyMenuItemClickListener implements AdapterView.OnItemClickListener {
    final SCMyActivity activity;

    MyMenuItemClickListener(SCMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the menu's row order, so reordering or inserting rows shifts which
        // screen each row opens, and an extra row needs a new case.
        switch (position) {
        case 0:
            Intent intent = new Intent(activity, SCMyCardActivity.class);
            activity.startActivity(intent);
            break;
        case 1:
            intent = new Intent(activity, SCMyWangCaiActivity.class);
            activity.startActivity(intent);
            break;
        case 2:
            intent = new Intent(activity, CGSMyHelpActivity.class);
            activity.startActivity(intent);
            break;
        case 3:
            intent = new Intent(activity, SCMySettingActivity.class);
            activity.startActivity(intent);
            break;
        default:
            break;
        }
    }
}
