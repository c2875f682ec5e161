/*
 * Handles a click on the left tab of CGSMyBYGActivity. It turns the left button red and the right
 * one black, then shows a WangcaiListFragment built from the activity's items list in the
 * container.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class BygTabWangcaiListener implements  View.OnClickListener{
			
			final CGSMyBYGActivity activity;
			BygTabWangcaiListener(CGSMyBYGActivity activity){
				this.activity = activity;
			}
			
			@Override
			public void onClick(View v) {
				
				activity.leftButton.setTextColor(Color.RED);
				activity.rightButton.setTextColor(Color.BLACK);

				FragmentManager fragmentManager = activity.getFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				// The fragment keeps the very list object it is given, so the rows it counts come
				// from the activity's items.
				transaction.replace(R.id.container, new WangcaiListFragment(activity.items));
				transaction.commit();
			}
			
			
		}
