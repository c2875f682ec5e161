/*
 * Tab activity with two tabs whose content is the same CGSMyActivity intent. Each tab indicator is
 * styled in a loop, and the first tab is shown at start.
 */
package cn.zalvorio.pfbapp.cgs.myselfe.setting;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyActivity;

public class CGSMySettingBYGTable extends TabActivity {

    private TabHost.TabSpec firstTab;
    private TabHost.TabSpec secondTab;
    private TabHost tabHost;
    private TabWidget tabWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent().setClass(this, CGSMyActivity.class);
        tabHost = getTabHost();

        firstTab = tabHost.newTabSpec("").setIndicator("").setContent(intent);
        tabHost.addTab(firstTab);
        // The same Intent object backs both tabs, so each tab hosts CGSMyActivity.
        secondTab = tabHost.newTabSpec("").setIndicator("发布搬运需求").setContent(intent);
        tabHost.addTab(secondTab);

        tabWidget = tabHost.getTabWidget();
        // Runs over the indicator views present after both addTab calls (two), giving each a gray
        // background and a centred, black, 14sp title with 20px padding. The cast expects the
        // default indicator that holds android.R.id.title.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            tabWidget.getChildAt(i).setBackgroundColor(Color.GRAY);
            TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setPadding(20, 20, 20, 20);
            tv.setTextSize(14);
            tv.setTextColor(this.getResources().getColorStateList(android.R.color.black));
        }
        tabHost.setCurrentTab(0);
    }
}
