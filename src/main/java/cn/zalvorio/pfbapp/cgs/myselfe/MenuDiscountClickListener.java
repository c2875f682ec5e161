/*
 * Opens JYHMyDiscount from menu row 4 and passes the text 6666 under the extra key name, the same
 * extra that the help and setting listeners send.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyDiscount;

final class MenuDiscountClickListener implements View.OnClickListener{
		
		final MenuAdapter adapter;
		MenuDiscountClickListener(MenuAdapter adapter){
			this.adapter = adapter;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity,JYHMyDiscount.class);
			String username = "6666";
			intent.putExtra("name", username);
			adapter.activity.startActivity(intent);
		}
		
		
	}
