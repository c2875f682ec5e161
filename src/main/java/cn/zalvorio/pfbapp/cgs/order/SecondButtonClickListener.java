/*
 * Opens the dialer with the owning detail activity's orgMobile filled in; ACTION_DIAL only shows
 * the number and does not place the call.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打经营户电话
 */
final class SecondButtonClickListener implements View.OnClickListener {
	final CGSOrderSuccessFragmentDetail activity;

	SecondButtonClickListener(CGSOrderSuccessFragmentDetail activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.orgMobile)));
	}
}
