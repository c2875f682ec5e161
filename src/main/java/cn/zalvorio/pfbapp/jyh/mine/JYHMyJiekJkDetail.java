/*
 * Shows a detail screen: inflates the base detail layout and passes its adLayout container, with
 * this activity, to RowViews.addRow.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyJiekJkDetail extends Activity {


	LinearLayout adLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_detail_content);
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		RowViews.addRow(this, "", adLayout);
	}

}
