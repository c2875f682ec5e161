/*
 * Two-page screen: a ViewPager holds a list fragment and an order-submission fragment, switched by
 * swiping or by tapping two tab layouts. Tab taps go through onClick to selectTab, which moves the
 * pager and swaps both tab icons between their highlighted and idle drawables. The fragments list
 * is filled before the pager adapter and page-change listener are attached, and both of them
 * receive this activity.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class SCMyBYGActivity extends FragmentActivity implements
        View.OnClickListener {

    /**
     * Raw list of page fragments in page order: index 0 is MyListFragment and index 1 is
     * OrderSubmitFragment, the same indices selectTab uses.
     */
    List fragments;
    ViewPager pager;
    private LinearLayout tabOne;
    private LinearLayout tabTwo;
    private ImageButton tabIcon1;
    private ImageButton tabIcon2;
    private LinearLayout headerBar;

    /**
     * Only 0 and 1 are handled; any other value changes nothing. Each case sets both icons, so
     * exactly one tab shows as highlighted afterwards.
     */
    final void selectTab(int tab) {
        switch (tab) {
            case 0:
                pager.setCurrentItem(0);
                tabIcon1.setBackgroundResource(R.drawable.sc_icon_tab_0_h);
                tabIcon2.setBackgroundResource(R.drawable.sc_icon_tab_1_il);
                break;
            case 1:
                pager.setCurrentItem(1);
                tabIcon2.setBackgroundResource(R.drawable.sc_icon_tab_1_h);
                tabIcon1.setBackgroundResource(R.drawable.sc_icon_tab_0_il);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Only tabOne and tabTwo register this activity as their listener; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.tabOne:
                selectTab(0);
                break;
            case R.id.tabTwo:
                selectTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_byg_sc);

        headerBar = (LinearLayout) findViewById(R.id.barLayout);
        // 生成bar
        RowViews.addRow(this, "", headerBar);

        pager = (ViewPager) findViewById(R.id.pager);
        tabOne = (LinearLayout) findViewById(R.id.tabOne);
        tabTwo = (LinearLayout) findViewById(R.id.tabTwo);
        tabIcon1 = (ImageButton) findViewById(R.id.tabIcon1);
        tabIcon2 = (ImageButton) findViewById(R.id.tabIcon2);

        // Filled before setAdapter so the pages exist when the adapter is created.
        fragments = new ArrayList<>();
        MyListFragment listFragment = new MyListFragment();
        OrderSubmitFragment submitFragment = new OrderSubmitFragment();
        fragments.add(listFragment);
        fragments.add(submitFragment);

        pager.setAdapter(new MyBygPagerAdapter(this,getSupportFragmentManager()));


        pager.setOnPageChangeListener(new BygPageChangeListener(this));
        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);

    }

}
