/*
 * Displays a fixed layout with a banner row built by RowViews.addRow and has no other behaviour.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyScanErrorActivity extends Activity
{
	
	private LinearLayout bannerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_scan_error_layout);
		bannerLayout = (LinearLayout) findViewById(R.id.banner);
		RowViews.addRow(this, "", bannerLayout);
	}
}
