/*
 * On click, this finishes the current activity and opens LoginActivity. finish only marks the
 * activity to close, so the startActivity call after it still runs.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.LoginActivity;

public class LogoutClickListener implements OnClickListener {
	final CGSMyActivity activity;

	public LogoutClickListener(CGSMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		Intent intent = new Intent(activity,LoginActivity.class);
		activity.startActivity(intent);
	}
}
