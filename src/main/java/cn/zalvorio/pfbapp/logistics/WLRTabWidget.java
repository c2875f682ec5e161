/*
 * Hosts a three-tab screen in which each tab runs its own activity, then restyles every tab
 * indicator. onCreate reads the screen width first and only then calls setupTabs, because
 * setupTabs sizes each tab icon from that width. Tabs are added in order, so the first one added
 * is the tab selected at index 0.
 */
package cn.zalvorio.pfbapp.logistics;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.logistics.findwork.FindWorkActivity;
import cn.zalvorio.pfbapp.logistics.my.WLRMyActivity;
import cn.zalvorio.pfbapp.logistics.publicyl.PublishYLActivity;

public class WLRTabWidget extends TabActivity {

	private TabWidget tabWidget;

	private Intent intent;

	/**
	 * Screen width in pixels, filled in onCreate before setupTabs reads it; until then it is 0,
	 * which would give zero-sized icons.
	 */
	int screenWidth;
	
	
	private void setupTabs() {
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Reusable TabSpec for each tab
		Intent intent;

		// Each tab's content is a separate activity started from an explicit intent; the tag
		// passed to newTabSpec identifies the tab inside the TabHost.
		intent = new Intent().setClass(this, FindWorkActivity.class);
		spec = tabHost.newTabSpec("wlr-zsy")
				.setIndicator("找生意", res.getDrawable(R.drawable.tab_book0))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, PublishYLActivity.class);
		spec = tabHost
				.newTabSpec("wlr-yl")
				.setIndicator("发布运力", res.getDrawable(R.drawable.tab_loan0))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, WLRMyActivity.class);
		spec = tabHost.newTabSpec("wlr-my")
				.setIndicator("个人中心", res.getDrawable(R.drawable.tab_mine0))
				.setContent(intent);
		tabHost.addTab(spec);

		tabWidget = getTabHost().getTabWidget();
		// Runs after all three addTab calls, so every indicator exists. Each indicator is expected
		// to hold the framework's title and icon views; a null from findViewById would throw on
		// the next use.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			tabWidget.getChildAt(i).setBackgroundColor(Color.GRAY);
			final TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(
					android.R.id.title);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setPadding(10, 10, 10, 10);
			tv.setTextSize(16);
			tv.setTextColor(getResources().getColorStateList(
					android.R.color.white));

			ImageView iv = (ImageView) tabWidget.getChildAt(i).findViewById(
					android.R.id.icon);
			// Icons are square with side screenWidth / 13 in integer pixels; for example, a
			// 1080-pixel-wide screen gives 1080 / 13 = 83.
			iv.getLayoutParams().height = screenWidth / 13;
			iv.getLayoutParams().width = screenWidth / 13;
		}

		tabHost.setCurrentTab(0);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_widget);
		intent = getIntent();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		setupTabs();
	}
}
