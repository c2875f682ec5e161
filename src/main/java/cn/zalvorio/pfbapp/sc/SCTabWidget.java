/*
 * Tab container hosting four activities, for messages, sellers, buyers and the user's own page,
 * each shown as an icon tab with an empty label. onCreate reads the screen width before calling
 * setupTabs, because setupTabs sizes every tab icon to one thirteenth of that width. The gray
 * background, centred white title and padding are then applied to each indicator, and the first
 * tab is selected.
 */
package cn.zalvorio.pfbapp.sc;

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
import cn.zalvorio.pfbapp.sc.buyer.SCBuyersActivity;
import cn.zalvorio.pfbapp.sc.msg.SCMessageActivity;
import cn.zalvorio.pfbapp.sc.my.SCMyActivity;
import cn.zalvorio.pfbapp.sc.seller.SCSellersActivity;

public class SCTabWidget extends TabActivity {
	private Intent launchIntent = null;
	private TabWidget tabWidget = null;
	/**
	 * Screen width in pixels; it must be set before setupTabs runs, or every icon gets size 0.
	 */
	int screenWidth = 0 ;

	private void setupTabs() {
		Resources res = getResources();

		TabHost tabHost = getTabHost();

		Intent intent;
// 消息    
		intent = new Intent().setClass(this, SCMessageActivity.class);
		tabHost.addTab(tabHost
				.newTabSpec("")
				.setIndicator(
						"",
						res.getDrawable(R.drawable.tab_icon_message))
				.setContent(intent));
// 卖家
		intent = new Intent().setClass(this, SCSellersActivity.class);
		tabHost.addTab(tabHost
				.newTabSpec("")
				.setIndicator(
						"",
						res.getDrawable(R.drawable.tab_icon_snews))
				.setContent(intent));
// 买家
		intent = new Intent().setClass(this, SCBuyersActivity.class);
		tabHost.addTab(tabHost
				.newTabSpec("")
				.setIndicator(
						"",
						res.getDrawable(R.drawable.tab_icon_buy))
				.setContent(intent));

		// Fourth tab: the user's own page.
		intent = new Intent().setClass(this, SCMyActivity.class);
		tabHost.addTab(tabHost
				.newTabSpec("")
				.setIndicator(
						"",
						res.getDrawable(R.drawable.tab_icon_my))
				.setContent(intent));

		tabWidget = tabHost.getTabWidget();
		// Each indicator is expected to hold the framework title and icon views looked up by id
		// below.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			tabWidget.getChildAt(i).setBackgroundColor(Color.GRAY);
			TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(
					android.R.id.title);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setPadding(10, 10, 10, 10);
			tv.setTextSize(12);
			tv.setTextColor(this.getResources().getColorStateList(
					android.R.color.white));
			
			ImageView imv = (ImageView) tabWidget.getChildAt(i).findViewById(android.R.id.icon);
			// Integer division, e.g. a 1080-pixel-wide screen gives 1080 / 13 = 83-pixel icons.
			imv.getLayoutParams().height = screenWidth /13;
			imv.getLayoutParams().width = screenWidth /13;
		}

		// Opens on the messages tab, the first one added.
		tabHost.setCurrentTab(0);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_demo_main_tab_widget);
		launchIntent = getIntent();

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels; // 屏幕宽度（像素）

		setupTabs();
	}

}
