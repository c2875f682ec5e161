/*
 * Receives the outcome of the profile submission and closes any open progress dialog. A what of 0
 * shows a toast and finishes the activity; any other value shows a toast and leaves the activity
 * open.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ResultHandler extends Handler {
	final SCMyInfoDetailActivity activity;

    ResultHandler(SCMyInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.dismiss();
            }
            Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
            this.activity.finish();
            return;
        }
        // Codes 1, 2 and any other value reach this path.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
    }
}
