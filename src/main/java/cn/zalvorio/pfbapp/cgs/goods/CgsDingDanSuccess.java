/*
 * Static screen that inflates its layout and adds a title row through RowViews into its header
 * container.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 提交订单成功界面
 */
public class CgsDingDanSuccess extends Activity {
	LinearLayout titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_dingdan_yitijiao);
		// 加载header标题
		titleBar = (LinearLayout) findViewById(R.id.title_text_layout);
		RowViews.addRow(this, "", titleBar);
	}
}
