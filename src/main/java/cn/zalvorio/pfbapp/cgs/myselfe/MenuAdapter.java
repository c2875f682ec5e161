/*
 * Drives the entries on CGSMyActivity. Each row takes its title from labels and its icon from
 * icons at the same position, and gets a click listener that opens one screen. Rows are recycled
 * through a MenuViewHolder kept in the view's tag.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

/**
 * Builds the main menu. The row count comes from icons, so labels must be at least as long.
 */
final class MenuAdapter extends BaseAdapter{
		
		final CGSMyActivity activity;
		MenuAdapter(CGSMyActivity activity){
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.icons.length;
		}

		@Override
		public Object getItem(int position) {
			// No item object or stable id is offered; callers rely on the position alone.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			
			MenuViewHolder holder;
			if(view == null){
				holder = new MenuViewHolder(activity);
				view = LayoutInflater.from(activity).inflate(R.layout.cgs_my_item, null);
				
				holder.icon = (ImageView) view.findViewById(R.id.cgs_my_item_icon);
				holder.title = (TextView) view.findViewById(R.id.cgs_my_item_title);
				view.setTag(holder);
			}else{
				holder = (MenuViewHolder) view.getTag();
			}
			
			holder.title.setText(activity.labels[position]);
			// icons holds drawable resource ids, used as the icon background.
			holder.icon.setBackgroundResource(activity.icons[position]);
			
			// The position picks the target screen, from card at 0 to help at 5. Rows past 5 keep
			// whatever listener their recycled view already had, or none.
			switch (position) {
			case 0:
				view.setOnClickListener(new MenuCardClickListener(this));
				break;
			case 1:
				view.setOnClickListener(new MenuWangcaiClickListener(this));
				break;
			case 2:
				view.setOnClickListener(new MenuBygClickListener(this));
				break;
			case 3:
				view.setOnClickListener(new MenuSettingClickListener(this));
				break;
			case 4:
				view.setOnClickListener(new MenuDiscountClickListener(this));
				break;
			case 5:
				view.setOnClickListener(new MenuHelpClickListener(this));
				break;
			}
			
			return view;
		}
		
	}
