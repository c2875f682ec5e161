/*
 * Toggles every checkbox held in CgsMyCardSendCard.checkBoxes: when allSelected is true it checks
 * them all, otherwise it unchecks them all. Each change reaches selectedContacts through the
 * boxes' listeners. The flag is flipped inside the loop, so with no boxes it stays as it was.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.widget.CheckBox;

final class CardSelectAllClickListener implements View.OnClickListener {
		
		final CgsMyCardSendCard card;
		
		CardSelectAllClickListener(CgsMyCardSendCard card){
			this.card = card;
		}

		@Override
		public void onClick(View v) {
			if(card.allSelected){
				for(int i=0; i<card.checkBoxes.size() ; i++){
					((CheckBox) card.checkBoxes.get(i)).setChecked(true);
					card.allSelected = false;
				}
			}else{
				for(int i=0; i<card.checkBoxes.size() ; i++){
					((CheckBox) card.checkBoxes.get(i)).setChecked(false);
					card.allSelected = true;
				}
			}
			
		}
		
		
	}
