/*
 * Runs on the thread that created it and calls LogoActivity.autoLogin when a message with what
 * equal to 1 arrives; other messages are ignored.
 */
package cn.zalvorio.pfbapp.logoview;

import android.os.Handler;
import android.os.Message;

final class LogoHandler extends Handler {
	final LogoActivity logoActivity;
	
	LogoHandler(LogoActivity logoActivity){
		this.logoActivity = logoActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg) ;
		if(msg.what == 1) {
			logoActivity.autoLogin();
		}
	}
}
