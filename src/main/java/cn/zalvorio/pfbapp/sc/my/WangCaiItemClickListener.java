/*
 * Routes taps on the WangCai menu by row position: row 0 opens the sign-in screen and row 1 the
 * wallet screen, each with a name extra. Other rows do nothing.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class WangCaiItemClickListener implements AdapterView.OnItemClickListener {
    final SCMyWangCaiActivity activity;

    WangCaiItemClickListener(SCMyWangCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Each case logs a verbose entry before it starts its screen. The name extra is a fixed
        // string per row and is not taken from the tapped item.
        switch (position) {
        case 0:
            Log.v("1111111", "111111111");
            intent = new Intent(activity, SCMyWangCaiSignInActivity.class);
            intent.putExtra("name", "0000");
            activity.startActivity(intent);
            break;
        case 1:
            Log.v("222222", "222222");
            intent = new Intent(activity, SCMyMyWalletActivity.class);
            intent.putExtra("name", "2222");
            activity.startActivity(intent);
            break;
        default:
            break;
        }
    }
}
