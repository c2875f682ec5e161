/*
 * Handles item taps in JYHMyTRZ_tzxxActivity by showing a short toast with fixed text for any
 * position. It starts no screen and changes no state.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

final class TzxxItemClickListener implements OnItemClickListener{
	final JYHMyTRZ_tzxxActivity activity;
	
	TzxxItemClickListener(JYHMyTRZ_tzxxActivity activity) {
		this.activity = activity;
	}
	public void onItemClick(AdapterView<?> parent,
			View view, int position,
			long id) {
		Toast.makeText(
				activity.getApplicationContext(),
				"333", Toast.LENGTH_SHORT)
				.show();
	}
}
