/*
 * Closes the shared update popup; it is attached to the later button of that popup.
 */
package cn.zalvorio.pfbapp.utils;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final UpdateChecker updater;

    DismissClickListener(final UpdateChecker aUpdateChecker) {
        updater = aUpdateChecker;
    }

    @Override
    public final void onClick(View v) {
        updater.popupWindow.dismiss();
    }
}
