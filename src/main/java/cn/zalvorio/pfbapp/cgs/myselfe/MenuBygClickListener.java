/*
 * Opens JYHMyBYGActivity from the menu row at position 2, using the adapter's activity both as the
 * intent context and as the launcher.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyBYGActivity;

final class MenuBygClickListener implements View.OnClickListener{
		
		final MenuAdapter adapter;
		MenuBygClickListener(MenuAdapter adapter){
			this.adapter = adapter;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity,JYHMyBYGActivity.class);
			adapter.activity.startActivity(intent);
		}
		
		
	}
