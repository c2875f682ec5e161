/*
 * Builds a three-tab screen in which each tab hosts its own activity through an Intent, then
 * restyles every tab indicator. It uses a gray background, centered white 16 sp titles with 10 px
 * padding, and square icons sized from the screen width. onCreate must read the display width
 * before calling setupTabs, because the icon size is derived from it.
 */
package cn.zalvorio.pfbapp.trz;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.trz.finddk.TZRFindDKActivity;
import cn.zalvorio.pfbapp.trz.my.TZRMyActivity;
import cn.zalvorio.pfbapp.trz.myfund.TZRMyFundActivity;

public class TZRTabWidget extends TabActivity {

	private TabWidget tabWidget;
	/**
	 * Screen width in pixels, filled in onCreate; until then it is 0, which would give the icons
	 * zero size.
	 */
	int screenWidth;
	private Intent launchIntent;

	private void setupTabs() {
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabSpec spec; // Resusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

		intent = new Intent().setClass(this, TZRFindDKActivity.class);
		spec = tabHost.newTabSpec("tzr-finddk").setIndicator("找贷款", res.getDrawable(R.drawable.tab_icon0))
				                .setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, TZRMyFundActivity.class);
		spec = tabHost.newTabSpec("tzr-MyFund").setIndicator("我的资金", res.getDrawable(R.drawable.tab_icon3))
				                .setContent(intent);
		tabHost.addTab(spec);

		// 我
		intent = new Intent().setClass(this, TZRMyActivity.class);
		spec = tabHost.newTabSpec("tzr-wo").setIndicator("个人中心", res.getDrawable(R.drawable.tab_icon1))
				                 .setContent(intent);
		tabHost.addTab(spec);

		tabWidget = tabHost.getTabWidget();

		// Runs once per added tab. It expects each indicator to contain the platform's title and
		// icon views, which the default indicator created by setIndicator(label, drawable)
		// provides.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			View v = tabWidget.getChildAt(i);
			v.setBackgroundColor(Color.GRAY);
			TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setPadding(10, 10, 10, 10);
			tv.setTextSize(16);
			tv.setTextColor(getResources().getColorStateList(android.R.color.white));

			ImageView imageView = (ImageView) tabWidget.getChildAt(i).findViewById(android.R.id.icon);
			// Icons are one thirteenth of the screen width; for example, 1080 px wide gives 1080 /
			// 13 = 83 px squares, after integer division.
			imageView.getLayoutParams().height = screenWidth / 13;
			imageView.getLayoutParams().width = screenWidth / 13;
		}
		// Opens on the first tab added, the loan-finding one.
		tabHost.setCurrentTab(0);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.trz_main);
		launchIntent = getIntent();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stored before setupTabs runs so the icon sizing sees the real width.
		screenWidth = dm.widthPixels;
		setupTabs();
	}

}
