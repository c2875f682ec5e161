/*
 * Gives the popup's root view a click listener that does nothing, so a click there leaves the
 * popup open.
 */
package cn.zalvorio.pfbapp.utils;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final UpdateChecker updater;

    NoOpClickListener(final UpdateChecker aUpdateChecker) {
        updater = aUpdateChecker;
    }

    @Override
    public final void onClick(View v) {
        // Don't dismiss
    }
}
