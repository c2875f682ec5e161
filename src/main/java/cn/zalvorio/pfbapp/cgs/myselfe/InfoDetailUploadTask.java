package cn.zalvorio.pfbapp.cgs.myselfe;

import android.os.Message;

import cn.zalvorio.pfbapp.model.UserSession;

// 上传到服务器
public class InfoDetailUploadTask implements Runnable {

	final CGSMyInfoDetailActivity activity;

	public InfoDetailUploadTask(CGSMyInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String status = activity.submitUserInfo();
		Message msg = new Message();
		// Only status "0" marks the session data changed. The status code is passed on as msg.what.
		if (status.equals("0")) {
			UserSession.getInstance().setDataChanged(true);
			msg.what = 0;
		} else if (status.equals("1")) {
			msg.what = 1;
		} else if (status.equals("2")) {
			msg.what = 2;
		}
		activity.avatarUploader.sendMessage(msg);
	}

}
