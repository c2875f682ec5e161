/*
 * Keeps CgsMyCardSendCard.selectedContacts in step with one contact row's checkbox: checking the
 * box adds the bound ProfileInfo and unchecking it removes it.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.widget.CompoundButton;

import cn.zalvorio.pfbapp.model.ProfileInfo;

final class CardCheckChangeListener implements CompoundButton.OnCheckedChangeListener{
		
		final CardContactAdapter adapter;
		private final ProfileInfo contact;
		
		CardCheckChangeListener(CardContactAdapter adapter, ProfileInfo model){
			this.adapter = adapter;
			contact = model;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// CardContactAdapter detaches this listener before it restores a recycled checkbox's
			// state, so that restore never adds to or removes from the selection.
			if(isChecked){
				adapter.card.selectedContacts.add(contact);
			}else{
				adapter.card.selectedContacts.remove(contact);
			}
			
		}
		
		
	}
