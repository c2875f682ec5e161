/*
 * Maps taps on the wangcai screen's menu list to screens by position: 0 opens sign-in, 1 the
 * wallet, 2 CGSMyRed and 3 JYHMyFinance. Any other position does nothing.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyFinance;

final class WangcaiMenuClickListener implements AdapterView.OnItemClickListener{
		
		final CGSMyWangcaiActivity activity;
		
		
		WangcaiMenuClickListener(CGSMyWangcaiActivity activity){
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// The cases must follow the menu's row order, since the position alone chooses the
			// screen; adding a row means adding a case here.
			switch (position) {
			case 0:
				Intent intent = new Intent(activity,CGSMyWangCaiSignInActivity.class);
				activity.startActivity(intent);
				break;
			case 1:
				Intent mywallet = new Intent(activity,CGSMyMyWalletActivity.class);
				activity.startActivity(mywallet);
				break;
			case 2:
				Intent hongbao = new Intent(activity,CGSMyRed.class);
				activity.startActivity(hongbao);
				break;
			case 3:
				Intent finance = new Intent(activity,JYHMyFinance.class);
				activity.startActivity(finance);
				break;
			}
		}
		
		
	}
