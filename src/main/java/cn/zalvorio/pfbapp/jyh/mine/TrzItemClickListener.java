/*
 * Routes taps on the JYHMyTRZActivity list. Position 0 opens JYHMyTRZ_tzxxActivity and position 1
 * opens JYHMyTRZ_rzxxActivity, each with a fixed "name" extra.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class TrzItemClickListener implements OnItemClickListener {
	final JYHMyTRZActivity activity;
	
	TrzItemClickListener(JYHMyTRZActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(
			AdapterView<?> parent,
			View view,
			int position,
			long id) {
		switch (position) {
		case 0:
			Log.v("1111111", "111111111");
			Intent tzxxIntent = new Intent(activity,JYHMyTRZ_tzxxActivity.class);
			tzxxIntent.putExtra("name", "0000");
			activity.startActivity(tzxxIntent);
			break;
		case 1:
			Log.v("222222", "222222");
			Intent rzxxIntent = new Intent(activity,JYHMyTRZ_rzxxActivity.class);
			rzxxIntent.putExtra("name", "2222");
			activity.startActivity(rzxxIntent);
			break;

		// Any other position does nothing, so a new list row needs its own case here.
		default:
			break;
		}
	}
}
