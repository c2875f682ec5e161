/*
 * Calls the owner's saveUserInfo and reports the outcome to uiHelper as a single message, which
 * InfoUploadHandler turns into UI feedback.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Message;

import cn.zalvorio.pfbapp.model.UserSession;

// 上傳執行任務
final class InfoUploadTask implements Runnable {
	final JYHMyInfoDetailActivity owner;

	InfoUploadTask(JYHMyInfoDetailActivity jYHMyInfoDetailActivity) {
		this.owner = jYHMyInfoDetailActivity;
	}

	@Override
	public final void run() {
		String result = this.owner.saveUserInfo();
		// A result outside "0", "1" and "2" leaves what at the obtained default of 0, which the
		// handler treats as success.
		Message message = this.owner.uiHelper.obtainMessage();
		// Results "0", "1" and "2" map to what values 0, 1 and 2; "0" also marks the session data
		// changed.
		if (result.equals("0")) {
			UserSession.getInstance().setDataChanged(true);
			message.what = 0;
		} else if (result.equals("1")) {
			message.what = 1;
		} else if (result.equals("2")) {
			message.what = 2;
		}
		this.owner.uiHelper.sendMessage(message);
	}
}
