/*
 * Finishes the Activity given at construction, whatever view the handler is attached to; v is
 * ignored.
 */
package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.view.View;

final class CloseActivityClickListener implements View.OnClickListener {

    private final Activity activity;

    CloseActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
