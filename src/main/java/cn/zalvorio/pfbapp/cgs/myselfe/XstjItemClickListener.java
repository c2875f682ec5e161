package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Every row shows the same short toast, whatever its position.
 */
final class XstjItemClickListener implements AdapterView.OnItemClickListener{
		
		final CGSMyXSTJActivity activity;
		
		XstjItemClickListener(CGSMyXSTJActivity activity){
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Toast.makeText(activity.getApplicationContext(), "333", Toast.LENGTH_SHORT).show();
		}
		
		
	}
