/*
 * Starts the download when the user accepts the update. It closes the popup, shows a titled
 * progress dialog with a cancel button, stores the dialog and its progress bar on the checker, and
 * then launches the download thread.
 */
package cn.zalvorio.pfbapp.utils;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import cn.zalvorio.pfbapp.R;

final class UpdateClickListener implements View.OnClickListener {
    final UpdateChecker updater;

    UpdateClickListener(final UpdateChecker aUpdateChecker) {
        updater = aUpdateChecker;
    }

    @Override
    public final void onClick(View v) {
        updater.popupWindow.dismiss();
        AlertDialog.Builder apkDialogBuilder = new AlertDialog.Builder(updater.context);
        apkDialogBuilder.setTitle("正在更新");
        final LayoutInflater inflater = LayoutInflater.from(updater.context);
        View progressView = inflater.inflate(R.layout.progressbar, null);
        // The bar is stored before the thread starts because the handler updates it on each
        // message 1.
        updater.progressBar = (ProgressBar) progressView.findViewById(R.id.update_progress);
        apkDialogBuilder.setView(progressView);
        apkDialogBuilder.setNegativeButton("取消", new CancelClickListener(
                updater));
        updater.progressDialog = apkDialogBuilder.create();
        updater.progressDialog.show();
        new DownloadThread(updater).start();
    }
}
