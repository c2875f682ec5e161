/*
 * Hosts three order fragments in a ViewPager under a row of three tab layouts. Clicking a tab
 * highlights it through highlightTab and moves the pager to the same index. Page swipes are
 * reported to CgsOrderPageChangeListener, which is given this activity. Two back presses within
 * one second end the whole process.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

@SuppressLint("ShowToast") 
public class CgsOrderActivity extends FragmentActivity implements android.view.View.OnClickListener{

	ViewPager pager;
	/**
	 * Holds the submit, handle and success fragments, added in the same order as the tab indexes
	 * 0, 1 and 2 used by onClick.
	 */
	List fragments;
	private LinearLayout topBar;
	private LinearLayout tabOne;
	private LinearLayout tabTwo;
	private LinearLayout tabThree;
	/**
	 * Time of the last back press that showed the toast. Because it starts at 0, the first press
	 * always shows it.
	 */
	private long lastBackPressTime = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_cgs_tab_act);
		
		topBar = (LinearLayout) findViewById(R.id.topbar_id);
		RowViews.addTextRow(this, "", topBar);
		
		pager = (ViewPager) findViewById(R.id.pager);//找到滑动页面布局
		tabOne = (LinearLayout) findViewById(R.id.tabOne);
		tabTwo = (LinearLayout) findViewById(R.id.tabTwo);
		tabThree = (LinearLayout) findViewById(R.id.tabThree);
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);
		
		fragments = new ArrayList();//初始化滑动页面集合
		OrderSubmitFragment submitFragment = new OrderSubmitFragment();//创建fragment布局转换器
		CgsOrderHandleFragment handleFragment = new CgsOrderHandleFragment();//创建fragment布局转换器
		OrderSuccessListFragment successFragment = new OrderSuccessListFragment();
		fragments.add(submitFragment);//添加活动页面fragment布局到控制器
		fragments.add(handleFragment);
		fragments.add(successFragment);
		
		CgsOrderPagerAdapter pagerAdapter = new CgsOrderPagerAdapter(this,this.getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);//页面转换器
		CgsOrderPageChangeListener pageChangeListener = new CgsOrderPageChangeListener(this);
		pager.setOnPageChangeListener(pageChangeListener);//页面转换监听器
		pager.setCurrentItem(0);//打开页面初始化为第一个页面
	}
	
	/**
	 * Resets all three tabs to the base color before coloring the chosen one, so only one tab
	 * stays highlighted. An index outside 0 to 2 leaves all three reset.
	 */
	final void highlightTab(int index) {
		tabOne.setBackgroundColor(Color.parseColor(""));
		tabTwo.setBackgroundColor(Color.parseColor(""));
		tabThree.setBackgroundColor(Color.parseColor(""));

		switch (index) {
		case 0:
			tabOne.setBackgroundColor(Color.parseColor(""));
			break;
		case 1:
			tabTwo.setBackgroundColor(Color.parseColor(""));
			break;
		case 2:
			tabThree.setBackgroundColor(Color.parseColor(""));
			break;
		}
	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.tabOne://点击第一个页签
			highlightTab(0);
			pager.setCurrentItem(0);
			break;
		case R.id.tabTwo://点击第二个页签
			highlightTab(1);
			pager.setCurrentItem(1);
			break;
		case R.id.tabThree://点击第三个页签
			highlightTab(2);
			pager.setCurrentItem(2);
			break;
			
		default:
			break;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 表示按返回键 时的操作
			long currentBackPressTime = System.currentTimeMillis();
			// A first press at 5000 ms against 0 shows the toast and records 5000. A second press
			// at 5600 is within 1000 ms and exits; one at 6200 shows the toast again. Returning
			// true consumes that press so the activity stays open.
			if (currentBackPressTime - lastBackPressTime > 1000) {
				Toast.makeText(CgsOrderActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = currentBackPressTime;
				return true;
			} else {
				System.exit(0);
			}
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
	
}
