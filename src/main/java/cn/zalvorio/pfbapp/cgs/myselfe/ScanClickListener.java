/*
 * Starts CaptureActivity for a result with request code 0, so the Android framework returns the
 * scan outcome to this CGSMyActivity's onActivityResult.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.zxing.activity.CaptureActivity;

final class ScanClickListener implements View.OnClickListener {
		final CGSMyActivity activity;
		ScanClickListener(CGSMyActivity activity){
			this.activity = activity;
		}
	
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity, CaptureActivity.class);
			activity.startActivityForResult(intent, 0);
		}
		
		
	}
