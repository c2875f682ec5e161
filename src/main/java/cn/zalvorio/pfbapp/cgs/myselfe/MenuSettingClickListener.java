/*
 * Opens CGSMySetingActivity from menu row 3, attaching the string extra name with the value 6666,
 * as the help and discount listeners do.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

final class MenuSettingClickListener implements View.OnClickListener{
		
		final MenuAdapter adapter;
		MenuSettingClickListener(MenuAdapter adapter){
			this.adapter = adapter;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity,CGSMySetingActivity.class);
			String username = "6666";
			intent.putExtra("name", username);
			adapter.activity.startActivity(intent);
		}
		
		
	}
