/*
 * Handles the download thread's messages on the checker's handler thread. Message 1 moves the
 * progress bar to the stored percentage. Message 2 sets the auto preference to false and opens the
 * downloaded file with the APK MIME type.
 */
package cn.zalvorio.pfbapp.utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class UpdateHandler extends Handler {
    final UpdateChecker updater;

    UpdateHandler(final UpdateChecker aUpdateChecker) {
        super();
        updater = aUpdateChecker;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
        	updater.progressBar.setProgress(updater.progress);
            break;
        case 2:
            SharedPreferences.Editor editor = updater.prefs.edit();
            editor.putBoolean("auto", false);
            editor.commit();
            File apkFile = new File(updater.savePath, updater.apkFileName);
            // Nothing opens if no file exists at savePath/apkFileName.
            if (apkFile.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(
                        Uri.parse("file://" + apkFile.toString()),
                        "application/vnd.android.package-archive");
                updater.context.startActivity(intent);
            }
            break;
        }
    }
}
