/*
 * Sends the same card content, built from the session's user id, to the address of each contact in
 * selectedContacts through sendCardTo. With nothing selected, nothing is sent.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;

import cn.zalvorio.pfbapp.model.UserSession;

final class CardSendAllClickListener implements View.OnClickListener {
		
		final CgsMyCardSendCard card;
		CardSendAllClickListener(CgsMyCardSendCard card){
			this.card = card;
		}

		@Override
		public void onClick(View v) {
			for(int i=0; i<card.selectedContacts.size() ; i++){
				String content = "http://service.wholesale.example/ecard.jsp?userId="+UserSession.getInstance().getUserId();
				card.sendCardTo(card.selectedContacts.get(i).getAddress(), content);
			}
		}

		
		
	}
