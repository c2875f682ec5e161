/*
 * Fills the contact list of CgsMyCardSendCard. Each row shows a contact's avatar image, name text,
 * secondary text and a checkbox, and the checkbox is tied to the screen's selectedContacts through
 * a CardCheckChangeListener. Row views are recycled through a CardViewHolder stored as the view's
 * tag. Every bound checkbox is also appended to the screen's checkBoxes list, which
 * CardSelectAllClickListener walks.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ProfileInfo;

final class CardContactAdapter extends BaseAdapter {
		
		final CgsMyCardSendCard card;

		public CardContactAdapter(CgsMyCardSendCard card){
			this.card = card;
			System.out.println("======list.size()============="+card.contacts.size());
		}
		@Override
		public int getCount() {
			return card.contacts.size();
		}

		/**
		 * Returns the position itself, not the contact at that position.
		 */
		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			System.out.println("=============getView==============");
			 CardViewHolder holder;
			// A row is inflated only when no recycled view is offered; otherwise the holder saved
			// in the tag supplies the child views with no new lookups.
			if(convertView == null){
				holder = new CardViewHolder(card);
				convertView = LayoutInflater.from(card).inflate(R.layout.cgs_my_send_contact_item, null);

				holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.desc = (TextView) convertView.findViewById(R.id.location);
				holder.checkBox  = (CheckBox) convertView.findViewById(R.id.cbox);
				convertView.setTag(holder);
			}else{
				 holder = (CardViewHolder) convertView.getTag();
			}
			
			ProfileInfo model = (ProfileInfo) card.contacts.get(position);
			holder.name.setText(model.getAvatar());
			// A token that is the literal text null is shown as a blank.
			if(model.getToken().equals("null")){
				holder.desc.setText(" ");
			}else{
				holder.desc.setText(model.getToken());
			}
			// The old listener is removed first, so setChecked on a recycled box cannot fire it
			// and change some other contact's selection.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(card.selectedContacts.contains(model));
			holder.checkBox.setOnCheckedChangeListener(new CardCheckChangeListener(this, model));
			card.checkBoxes.add(holder.checkBox);
			
			card.imageLoader.displayImage("http://service.wholesale.example/"+model.getNickname(),holder.avatar);
			
			return convertView;
		}
		
		
	}
