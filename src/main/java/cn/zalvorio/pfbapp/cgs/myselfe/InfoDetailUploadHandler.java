/*
 * Receives the upload result: what 0 toasts success and closes the activity, and any other value
 * toasts a failure and leaves the screen open. In both cases the progress dialog is dismissed when
 * it exists.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 接受消息,处理消息 
public class InfoDetailUploadHandler extends Handler {

	final CGSMyInfoDetailActivity activity;

	public InfoDetailUploadHandler(CGSMyInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {

			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, "上传成功...", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, "上传失败...", Toast.LENGTH_SHORT).show();
		}
	}

};
