/*
 * Shows a fixed trade-success screen whose only runtime setup is adding the shared title row, with
 * an empty title, to its header layout.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class CgsGoodsTradeSuccess extends Activity{
	LinearLayout titleLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_goods_tradesuccess);
		titleLayout = (LinearLayout)findViewById(R.id.tradeSuccessTitleLayout);
		RowViews.addRow(this,"",titleLayout);
	}
}
