/*
 * Tab container hosting two activities: JYHMyBYG_ZYL_Activity in the first tab and JYHMyBYGMyYL in
 * the second. After both tabs are added, every indicator gets the same styling: a gray background,
 * centered white 14 sp text with 10 px padding, and a square icon sized to one fifteenth of the
 * screen width. The first tab is then selected.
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
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

public class JYHMyBYGActivity extends TabActivity {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_tabwiget);

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int cWidth = dm.widthPixels;
		int cHeight = dm.heightPixels;

		TabHost tabHost = getTabHost();
		Resources res = getResources();
		Intent memberIntent = new Intent(this, JYHMyBYG_ZYL_Activity.class);
		tabHost.addTab(tabHost
				.newTabSpec("")
				.setIndicator("", res.getDrawable(R.drawable.zhaoyuan))
				.setContent(memberIntent));

		/* needYL */
		Intent SquareIntent = new Intent(this, JYHMyBYGMyYL.class);
		tabHost.addTab(tabHost
				.newTabSpec("needyl")
				.setIndicator("", res.getDrawable(R.drawable.dingdan))
				.setContent(SquareIntent));
		// Kept in a field; the loop styles each indicator child.
		tabWidget = tabHost.getTabWidget();
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			tabWidget.getChildAt(i).setBackgroundColor(Color.GRAY);
			TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(
					android.R.id.title);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setPadding(10, 10, 10, 10);
			tv.setTextSize(14);
			tv.setTextColor(this.getResources().getColorStateList(
					android.R.color.white));

			ImageView img = (ImageView) tabWidget.getChildAt(i).findViewById(
					android.R.id.icon);
			// Square icon of width/15, e.g. 1080 / 15 = 72 px.
			img.getLayoutParams().height = (cWidth / 15);
			img.getLayoutParams().width = (cWidth / 15);
		}
		tabHost.setCurrentTab(0);
	}

	TabWidget tabWidget;
}
