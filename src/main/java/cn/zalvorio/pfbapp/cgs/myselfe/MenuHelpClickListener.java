/*
 * Opens CGSMyHelpActivity from menu row 5 with the string extra name set to 6666, as the setting
 * and discount listeners do.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

final class MenuHelpClickListener implements View.OnClickListener{
		
		final MenuAdapter adapter;
		MenuHelpClickListener(MenuAdapter adapter){
			this.adapter = adapter;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity,CGSMyHelpActivity.class);
			String username = "6666";
			intent.putExtra("name", username);
			adapter.activity.startActivity(intent);
		}
		
		
	}
