/*
 * Hosts three tabs, each showing its own child activity started by an Intent: the financing list,
 * the investment list and JYHMyFinanceOrder, below an ad row added by RowViews. onCreate must set
 * the layout before setupTabs, because getTabHost reads the TabHost from that layout. The
 * tab-change listener is attached only after setupTabs has filled tabHost.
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
import android.widget.TabWidget;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyFinance extends TabActivity {
	private TabHost tabHost;
	private TabWidget tabWidget;
	LinearLayout adContainer;
	
	private void setupTabs() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		tabHost = this.getTabHost();
		Resources res = getResources();
		Intent jiekuanIntent = new Intent(this,JYHMyFinanceJiekuan.class);
		// Each indicator has an icon and no label text.
		TabHost.TabSpec searchTabSpec =tabHost.newTabSpec("").setIndicator("",res.getDrawable(R.drawable.jyh_2))
				.setContent(jiekuanIntent);
		tabHost.addTab(searchTabSpec);
		Intent moneyIntent = new Intent(this,JYHMyFinanceMoney.class);
		TabHost.TabSpec DLisTabSpec = tabHost.newTabSpec("").setIndicator("",res.getDrawable(R.drawable.jyh_8))
				.setContent(moneyIntent);
		tabHost.addTab(DLisTabSpec);
		Intent orderIntent= new Intent(this,JYHMyFinanceOrder.class);
		TabHost.TabSpec dingdan=tabHost.newTabSpec("dd").setIndicator("",res.getDrawable(R.drawable.jyh_5))
				.setContent(orderIntent);
		tabHost.addTab(dingdan);
		tabWidget = tabHost.getTabWidget();
		// Styles every tab child after all three tabs exist. Each gets a gray background, a
		// centered white title, and a square icon one fifteenth of the screen width, e.g. 72 px on
		// a display 1080 px wide.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			tabWidget.getChildAt(i).setBackgroundColor(Color.GRAY);
			TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setPadding(10, 10, 10, 10); 
			tv.setTextSize(14);
			tv.setTextColor(this.getResources().getColorStateList(android.R.color.white));
			ImageView img = (ImageView) tabWidget.getChildAt(i).findViewById(android.R.id.icon);
			img.getLayoutParams().height = screenWidth/15;
			img.getLayoutParams().width = screenWidth/15;
		}
		// Opens on the first tab, the financing list.
		tabHost.setCurrentTab(0);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_finance);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    StrictMode.setThreadPolicy(policy);
		adContainer=(LinearLayout)findViewById(R.id.finance_banner);
		RowViews.addRow(this, "", adContainer);
		setupTabs();
		tabHost.setOnTabChangedListener(new FinanceTabChangeListener(this));
	}
}
