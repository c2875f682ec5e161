/*
 * Reacts to any item tap on CGSMyXSTJActivity with the same short toast. It uses the application
 * context and ignores which position was tapped.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class XstjItemClickListener implements AdapterView.OnItemClickListener{
		
		final CGSMyXSTJActivity activity;
		
		XstjItemClickListener(CGSMyXSTJActivity activity){
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Toast.makeText(activity.getApplicationContext(), "333", Toast.LENGTH_SHORT).show();
		}
		
		
	}
