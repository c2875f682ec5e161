/*
 * Static detail screen that inflates its layout and adds one RowViews header row into the
 * linearLayout1 container.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class CGSMyAboutPFBDetail extends Activity {
	private LinearLayout header;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_about_pfb_detail);
		header = (LinearLayout) findViewById(R.id.linearLayout1);
		RowViews.addRow(CGSMyAboutPFBDetail.this, "", header);
	}
}
