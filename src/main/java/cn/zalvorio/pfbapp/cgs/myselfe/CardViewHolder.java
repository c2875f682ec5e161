/*
 * Caches one contact row's child views; CardContactAdapter.getView finds them once and reuses them
 * through the row's tag.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class CardViewHolder{
		TextView name;
		TextView desc;
		ImageView avatar;
		CheckBox checkBox;
		
		final CgsMyCardSendCard card;
		
		CardViewHolder(CgsMyCardSendCard card){
			this.card = card;
		}
		
		
	}
