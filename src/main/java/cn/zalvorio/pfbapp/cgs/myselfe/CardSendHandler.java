/*
 * Reacts to messages from CardSendCallback. what 1 shows a toast and closes the card screen, what
 * 0 shows a toast and leaves the screen open, and any other code is ignored.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class CardSendHandler extends Handler {
	final CgsMyCardSendCard card;
	
	CardSendHandler(CgsMyCardSendCard card){
		this.card = card;
	}
	
	@Override
	public void handleMessage(Message msg) {
	       super.handleMessage(msg);
	       if(msg.what == 1){
		        Toast.makeText(card, "发送名片成功....", Toast.LENGTH_SHORT).show();
		        card.finish();
	       }else if(msg.what == 0){
	    	    Toast.makeText(card, "发送名片失败....", Toast.LENGTH_SHORT).show();
	       } 
	}
}
