/*
 * Handles a click on the right tab of CGSMyBYGActivity. It turns the right button red and the left
 * one black, then shows a new PlaceholderFragment in the container.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class BygTabOtherListener implements  View.OnClickListener{
			
			final CGSMyBYGActivity activity;
			BygTabOtherListener(CGSMyBYGActivity activity){
				this.activity = activity;
			}
			
			@Override
			public void onClick(View v) {
				activity.rightButton.setTextColor(Color.RED);
				activity.leftButton.setTextColor(Color.BLACK);

				FragmentManager fragmentManager = activity.getFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				// replace removes the fragment the other tab put in the container instead of
				// stacking on top of it.
				transaction.replace(R.id.container, new PlaceholderFragment());
				transaction.commit();
			}
			
			
		}
