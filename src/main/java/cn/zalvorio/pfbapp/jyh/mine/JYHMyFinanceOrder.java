/*
 * Two-tab screen that swaps the listcontent container between an IntentListFragment and a
 * FinanceListFragment. onCreate shows the IntentListFragment first. Each tab click recolors both
 * tabs and replaces the container's fragment, reusing a fragment once it has been created.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;

public class JYHMyFinanceOrder extends Activity implements OnClickListener {
	private LinearLayout tabB;
	private LinearLayout tabA;
	private IntentListFragment unFinishedFragment;
	private FinanceListFragment finishedFragment;

	@Override
	public void onClick(View v) {
		FragmentManager fManager = getFragmentManager();
		FragmentTransaction fTransaction = fManager.beginTransaction();
		switch (v.getId()) {
		case R.id.tabB:
			tabB.setBackgroundColor(Color.parseColor(""));
			tabA.setBackgroundColor(Color.parseColor(""));
			if (unFinishedFragment == null) {
				unFinishedFragment = new IntentListFragment();
			}
			fTransaction.replace(R.id.listcontent, unFinishedFragment);
			break;
		case R.id.tabA:
			tabB.setBackgroundColor(Color.parseColor(""));
			tabA.setBackgroundColor(Color.parseColor(""));
			if (finishedFragment == null) {
				finishedFragment = new FinanceListFragment();
			}
			fTransaction.replace(R.id.listcontent, finishedFragment);
			break;
		}
		// Runs for every click. A view with neither tab id commits an empty transaction.
		fTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_finance_order);
		tabB = (LinearLayout) this.findViewById(R.id.tabB);
		tabB.setOnClickListener(this);
		tabA = (LinearLayout) this.findViewById(R.id.tabA);
		tabA.setOnClickListener(this);
		// 开启一个frag管理类
		FragmentManager fm = getFragmentManager();
		// 开启一个事务
		FragmentTransaction ft = fm.beginTransaction();
		// 定义要实例化的Fragment对象
		unFinishedFragment = new IntentListFragment();
		// Stored in the field, so a later tabB click reuses this instance instead of making a new
		// one.
		ft.replace(R.id.listcontent, unFinishedFragment);
		ft.commit();
	}
}
