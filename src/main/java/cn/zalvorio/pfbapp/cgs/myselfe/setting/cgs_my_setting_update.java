/*
 * Inflates cgs_my_fragment_test2 and adds a RowViews row to its cgs_layout_update_head container.
 */
package cn.zalvorio.pfbapp.cgs.myselfe.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class cgs_my_setting_update extends Activity{

	LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_fragment_test2);
		layout = (LinearLayout) findViewById(R.id.cgs_layout_update_head);
		
		RowViews.addRow(this, "", layout);
		
	}
}
