/*
 * Turns the outcome of a card send into a message for the screen's handler: what 1 on success and
 * what 0 on error, which CardSendHandler maps to toasts. Progress reports are ignored.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.os.Message;

import com.easemob.EMCallBack;

final class CardSendCallback implements EMCallBack {
	
	final CgsMyCardSendCard card;
	
	CardSendCallback(CgsMyCardSendCard card){
		this.card = card;
	}

	@Override
	public void onError(int code, String error) {
		System.out.println("===========消息发送失败===========");
		 Message msg = new Message();
         msg.what = 0;
         card.handler.sendMessage(msg);
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onSuccess() {
		 Message msg = new Message();
         msg.what = 1;
         card.handler.sendMessage(msg);
	}
	
}
