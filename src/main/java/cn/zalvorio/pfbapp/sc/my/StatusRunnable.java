/*
 * Runs the activity's submitUserInfo call and turns its string result into a message code for
 * resultHandler.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.Message;

import cn.zalvorio.pfbapp.model.UserSession;

final class StatusRunnable implements Runnable {
	final SCMyInfoDetailActivity activity;
	StatusRunnable(SCMyInfoDetailActivity activity) {
        this.activity = activity;
	}
	
	@Override
	public final void run() {
        String result = this.activity.submitUserInfo();
        // A result other than 0, 1 or 2 leaves what at its default of 0.
        Message msg = new Message();
        if (result.equals("0")) {
            // Only a result of 0 marks the shared session data as changed.
            UserSession.getInstance().setDataChanged(true);
            msg.what = 0;
        } else if (result.equals("1")) {
            msg.what = 1;
        } else if (result.equals("2")) {
            msg.what = 2;
        }
        this.activity.resultHandler.sendMessage(msg);
    }
}
