/*
 * Opens CGSMyWangcaiActivity when the menu row at position 1 is clicked, starting it from the
 * adapter's activity.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

final class MenuWangcaiClickListener implements View.OnClickListener{
		
		final MenuAdapter adapter;
		MenuWangcaiClickListener(MenuAdapter adapter){
			this.adapter = adapter;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity,CGSMyWangcaiActivity.class);
			adapter.activity.startActivity(intent);
		}
		
		
	}
