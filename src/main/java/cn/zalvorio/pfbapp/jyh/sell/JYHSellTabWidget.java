/*
 * Hosts three order fragments in a ViewPager behind three tab rows. Tapping a row highlights it
 * through selectTab and moves the pager to the matching page, and SellTabPageChangeListener is
 * registered for page changes. The back key is intercepted so that only a second press within one
 * second exits.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

import java.util.ArrayList;
import java.util.List;

public class JYHSellTabWidget extends FragmentActivity implements View.OnClickListener {

	// ViewPager View
	ViewPager pager;
	/**
	 * Filled in onCreate in pager order: 0 handle, 1 deal, 2 success. These are the indices
	 * onClick passes to selectTab and setCurrentItem.
	 */
	List fragments;
	private LinearLayout tabHandle, tabDeal, tabSuccess, titleBar;

	@Override
	public void onClick(View v) {
		// Each tab row highlights its tab, then moves the pager to the same index. Other ids do
		// nothing.
		switch (v.getId()) {
		case R.id.sell_order_handle_btn:
			selectTab(0);
			pager.setCurrentItem(0);
			break;
		case R.id.sell_order_deal_btn:
			selectTab(1);
			pager.setCurrentItem(1);
			break;
		case R.id.sell_order_success_btn:
			selectTab(2);
			pager.setCurrentItem(2);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// UI Object
		setContentView(R.layout.jyh_sell_tab_list);
		titleBar = (LinearLayout) findViewById(R.id.title_layout);
		RowViews.addTextRow(this, "", titleBar);
		pager = (ViewPager) findViewById(R.id.pager);
		tabHandle = (LinearLayout) this.findViewById(R.id.sell_order_handle_btn);
		tabDeal = (LinearLayout) this.findViewById(R.id.sell_order_deal_btn);
		tabSuccess = (LinearLayout) this
				.findViewById(R.id.sell_order_success_btn);
		tabHandle.setOnClickListener(this);
		tabDeal.setOnClickListener(this);
		tabSuccess.setOnClickListener(this);
		// Fragment List
		fragments = new ArrayList();

		HandleOrdersFragment handleOrdersFragment = new HandleOrdersFragment();
		DealOrdersFragment dealOrdersFragment = new DealOrdersFragment();
		SellSuccessFragment sellSuccessFragment = new SellSuccessFragment();

		fragments.add(handleOrdersFragment);
		fragments.add(dealOrdersFragment);
		fragments.add(sellSuccessFragment);

		// Bind Adapter
		pager.setAdapter(new SellTabPagerAdapter(this,
				getSupportFragmentManager()));

		// Bind Listener
		pager.setOnPageChangeListener(new SellTabPageChangeListener(this));
	}

	/**
	 * Resets all three tab backgrounds, then recolours only the chosen tab. An index outside 0 to
	 * 2 leaves all three reset.
	 */
	final void selectTab(int whichTab) {
		tabHandle.setBackgroundColor(Color.parseColor(""));
		tabDeal.setBackgroundColor(Color.parseColor(""));
		tabSuccess.setBackgroundColor(Color.parseColor(""));
		switch (whichTab) {
		case 0:
			tabHandle.setBackgroundColor(Color.parseColor(""));
			break;
		case 1:
			tabDeal.setBackgroundColor(Color.parseColor(""));
			break;

		case 2:
			tabSuccess.setBackgroundColor(Color.parseColor(""));
			break;
		default:
			break;
		}
	}

	/**
	 * Time of the last back press that showed the toast. Starting at 0 makes the first press
	 * always show it.
	 */
	private long lastBackTime = 0;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long curBackTime = System.currentTimeMillis();
			// A second press within one second ends the process with System.exit. For example,
			// presses at t and t+800 ms exit, while t and t+1200 ms only show the toast again. A
			// gap of exactly 1000 ms also exits.
			if (curBackTime - lastBackTime > 1000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

				lastBackTime = curBackTime;
				// Returning true consumes the first press, so the activity is not finished.
				return true;
			} else {
				System.exit(0);
			}
			break;
		default:
			break;
		}

		// Keys other than back go to the default handling.
		return super.onKeyUp(keyCode, event);
	}
}
