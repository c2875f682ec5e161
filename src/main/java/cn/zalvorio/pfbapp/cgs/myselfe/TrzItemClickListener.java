/*
 * Routes taps on the first two rows. Position 0 opens JYHMyTRZ_tzxxActivity and position 1 opens
 * JYHMyTRZ_rzxxActivity, each with a fixed "name" extra. Other positions do nothing.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyTRZ_rzxxActivity;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyTRZ_tzxxActivity;

public class TrzItemClickListener implements OnItemClickListener {

	final CGSMyTRZActivity activity;

	public TrzItemClickListener(CGSMyTRZActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			Log.v("1111111", "111111111");
			Intent intent = new Intent(activity, JYHMyTRZ_tzxxActivity.class);
			// The "name" value is a constant and is not read from the tapped row.
			intent.putExtra("name", "0000");
			activity.startActivity(intent);
			break;
		case 1:
			Log.v("222222", "222222");
			Intent rzxxIntent = new Intent(activity, JYHMyTRZ_rzxxActivity.class);
			rzxxIntent.putExtra("name", "2222");
			activity.startActivity(rzxxIntent);
			break;
		default:
			break;
		}

	}

}
