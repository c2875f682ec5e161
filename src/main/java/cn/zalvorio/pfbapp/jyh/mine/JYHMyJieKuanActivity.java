/*
 * Builds a three-tab screen whose tabs each host an activity: JYHMyJieKMoney, JYHMyJieKuanJk and
 * JYHMyJieKOrder. onCreate reads the screen width first. setupTabs then adds the tabs, styles each
 * indicator, sizes its icon from that width and selects the first tab. The tab-change listener is
 * attached only after setupTabs has assigned tabHost.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyJieKuanActivity extends TabActivity {
	// here define widget
	TabHost             tabHost;	
	TabWidget           tabWidget;
	LinearLayout 		adContainer;	
	/**
	 * Width in pixels, set in onCreate before setupTabs reads it; if it were still 0, every icon
	 * would get zero size.
	 */
	int screenWidth;
	private void setupTabs(){
		tabHost = getTabHost();
		Resources res = getResources();
		Intent intentLanmu = new Intent(this, JYHMyJieKMoney.class);
		TabSpec LanmuSpec = tabHost.newTabSpec("").setIndicator("", res.getDrawable(R.drawable.jkdtab2)).setContent(intentLanmu);
		tabHost.addTab(LanmuSpec);
		
		Intent intentXinwen = new Intent(this, JYHMyJieKuanJk.class); 
		TabSpec XinwenSpec = tabHost.newTabSpec("").setIndicator("", res.getDrawable(R.drawable.jkdtab1)).setContent(intentXinwen);
		tabHost.addTab(XinwenSpec);
		
		Intent intentJiaoxue = new Intent(this, JYHMyJieKOrder.class);
		TabSpec JiaoxueSpec = tabHost.newTabSpec("dd").setIndicator("", res.getDrawable(R.drawable.jkdtab3)).setContent(intentJiaoxue);
		tabHost.addTab(JiaoxueSpec);

	

		tabWidget = tabHost.getTabWidget();
		// Styles each indicator the TabWidget holds after the three addTab calls, giving it a gray
		// background and a centered white title of size 14.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			tabWidget.getChildAt(i).setBackgroundColor(Color.GRAY);
			TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setPadding(10, 10, 10, 10);
			tv.setTextSize(14);
			tv.setTextColor(this.getResources().getColorStateList(android.R.color.white));

			ImageView iv = (ImageView) tabWidget.getChildAt(i).findViewById(android.R.id.icon);
			// Icons are square, one fifteenth of the screen width with integer division; on a
			// 1080-pixel-wide screen each icon is 72 by 72 pixels.
			iv.getLayoutParams().height = screenWidth/15;		
			iv.getLayoutParams().width  = screenWidth/15;		
			

			 
		}
		// Shows the first tab, the JYHMyJieKMoney activity, when the screen opens.
		tabHost.setCurrentTab(0);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.jyh_activity_my_jiekuan);

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		adContainer = (LinearLayout) findViewById(R.id.jyh_jiekuan_ll);
		DisplayMetrics metric = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(metric); 
		// This must be read before setupTabs, which sizes the tab icons from it.
		screenWidth = metric.widthPixels; 
		int screenHeight = metric.heightPixels;

		setupTabs();
	
		// tabHost is assigned inside setupTabs, so this call must come after it.
		tabHost.setOnTabChangedListener(
	
				new LoanTabChangeListener(this));
		
		RowViews.addRow(this, "", adContainer);

	}
}
