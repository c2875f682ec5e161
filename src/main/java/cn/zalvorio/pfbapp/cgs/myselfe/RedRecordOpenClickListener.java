/*
 * Opens CGSMyRedRecord from the CGSMyRed screen on any click, keeping the current screen open
 * beneath it.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

public class RedRecordOpenClickListener implements OnClickListener {
     final CGSMyRed activity;
	public RedRecordOpenClickListener(CGSMyRed activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,CGSMyRedRecord.class);
		activity.startActivity(intent);
	}

}
