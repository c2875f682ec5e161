/*
 * Static page: loads the VIP rule layout and adds a titled header row through RowViews into the
 * header container.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * VIP 规则说明
 */
public class JYHMYWangCaiVIPRule extends Activity {
	private LinearLayout headerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_wangcai_vip_rule);
		headerLayout = (LinearLayout) findViewById(R.id.header);
		RowViews.addRow(this, "VIP规则", headerLayout);
	}
}
