/*
 * Attached to the last guide page. A tap opens LoginActivity and finishes StartActivity, so back
 * does not return to the guide.
 */
package cn.zalvorio.pfbapp.logoview;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.LoginActivity;

final class PageLoginClickListener implements View.OnClickListener {
	final StartPagerAdapter adapter;
	
	PageLoginClickListener(StartPagerAdapter adapter){
		this.adapter = adapter;
	}

	@Override
    public final void onClick(View v) {
		Intent loginIntent = new Intent(adapter.activity, LoginActivity.class);
		adapter.activity.startActivity(loginIntent);
		adapter.activity.finish();
	}
}
