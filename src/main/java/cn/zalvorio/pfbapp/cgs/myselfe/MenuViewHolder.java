/*
 * Holds one menu row's title and icon views, so MenuAdapter can rebind recycled rows without
 * calling findViewById again.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.widget.ImageView;
import android.widget.TextView;

final class  MenuViewHolder{
		TextView title;
		ImageView icon;
		final CGSMyActivity activity;
		
		MenuViewHolder(CGSMyActivity activity){
			this.activity = activity;
		}
		
	}
