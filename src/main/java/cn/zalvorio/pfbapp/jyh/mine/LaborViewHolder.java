/*
 * Caches a labor row's three text views so that LaborListAdapter can rebind recycled rows without
 * new lookups.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

final class LaborViewHolder {

    final JYHMyBYG_ZYL_Activity activity;

    LaborViewHolder(JYHMyBYG_ZYL_Activity activity) {
        this.activity = activity;
    }

    TextView mobileText;
    TextView addressText;
    TextView toolText;
}
