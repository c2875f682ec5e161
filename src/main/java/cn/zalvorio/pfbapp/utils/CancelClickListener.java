/*
 * Handles the negative button of the download progress dialog by closing the dialog and raising
 * the shared flag that the download loop checks.
 */
package cn.zalvorio.pfbapp.utils;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker updater;

    CancelClickListener(final UpdateChecker aUpdateChecker) {
        updater = aUpdateChecker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updater.cancelled = true;
    }
}
