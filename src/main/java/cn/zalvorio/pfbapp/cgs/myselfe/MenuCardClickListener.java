/*
 * Opens CGSMyCardActivity from the menu row at position 0, launching it from the adapter's
 * activity.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

final class MenuCardClickListener implements View.OnClickListener{
		
		final MenuAdapter adapter;
		MenuCardClickListener(MenuAdapter adapter){
			this.adapter = adapter;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity,CGSMyCardActivity.class);
			adapter.activity.startActivity(intent);
		}
		
		
	}
