/*
 * Turns InfoUploadTask's message into UI feedback. When what is 0, it marks the session data
 * changed, dismisses loadingDialog, shows a success toast and finishes the owner. Any other what
 * dismisses the dialog and shows a failure toast, leaving the screen open.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.UserSession;

// 上傳信息辅助處理
final class InfoUploadHandler extends Handler {
	final JYHMyInfoDetailActivity owner;

	InfoUploadHandler(JYHMyInfoDetailActivity jYHMyInfoDetailActivity) {
		this.owner = jYHMyInfoDetailActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 0) {
			UserSession.getInstance().setDataChanged(true);
			this.owner.loadingDialog.dismiss();
			Toast.makeText(this.owner, "上传成功...", Toast.LENGTH_SHORT).show();
			this.owner.finish();
			return;
		}
		this.owner.loadingDialog.dismiss();
		Toast.makeText(this.owner, "上传失败...", Toast.LENGTH_SHORT).show();
	}
}
