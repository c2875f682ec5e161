/*
 * Menu screen with three tappable rows, each opening its own order list activity: the orders to
 * handle, the orders in deal, and the sold orders. onCreate inflates the layout, builds a title
 * row into the title container, and registers this activity as the click listener for all three
 * rows. onClick then maps each row's id to the activity it starts.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHOrderActivity extends Activity implements View.OnClickListener {
	private RelativeLayout handleButton, dealButton, successButton;

	@Override
	public void onClick(View v) {
		// The clicked view's id chooses the target screen. Any id other than the three rows does
		// nothing.
		switch (v.getId()) {
		case R.id.sell_order_handle_btn:
			startActivity(new Intent(this, JYHOrderHandleActivity.class));
			break;
		case R.id.sell_order_deal_btn:
			startActivity(new Intent(this, JYHOrderDealActivity.class));
			break;
		case R.id.sell_order_success_btn:
			startActivity(new Intent(this, JYHSellSuccessActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_sell_order);
		titleBar = (LinearLayout) findViewById(R.id.title_layout);
		// The title row is built inside titleBar, so titleBar has to be looked up before this
		// call.
		RowViews.addTextRow(this, "", titleBar);

		handleButton = (RelativeLayout) this
				.findViewById(R.id.sell_order_handle_btn);
		dealButton = (RelativeLayout) this
				.findViewById(R.id.sell_order_deal_btn);
		successButton = (RelativeLayout) this
				.findViewById(R.id.sell_order_success_btn);
		handleButton.setOnClickListener(this);
		dealButton.setOnClickListener(this);
		successButton.setOnClickListener(this);
	}

	LinearLayout titleBar;
}
