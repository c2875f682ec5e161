/*
 * Hosts two tab headers that swap fragments in the content container: the accept_ll tab shows an
 * IntentListFragment2 and the history tab an InvestListFragment. onCreate shows the list fragment
 * first, and each tab click replaces the container's fragment and commits.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;

public class JYHMyJieKOrder extends Activity implements
		android.view.View.OnClickListener {

	private IntentListFragment2 listFragment;
	private InvestListFragment historyFragment;

	@Override
	public void onClick(View v) {
		// A new transaction is begun on every click and committed at the end, even when the id
		// matches neither case and the transaction is empty.
		FragmentTransaction fragmentTransaction = this.getFragmentManager()
				.beginTransaction();

		switch (v.getId()) {
		case R.id.accept_ll:
			listTab.setBackgroundColor(Color
					.parseColor(""));
			historyTab.setBackgroundColor(Color
					.parseColor(""));
			// Fragments are created on first use and kept in fields, so switching back to a tab
			// reuses the same instance.
			if (listFragment == null) {
				listFragment = new IntentListFragment2();
			}
			fragmentTransaction.replace(R.id.content, listFragment);
			break;
		case R.id.myJkOrderHistoryTab:
			listTab.setBackgroundColor(Color
					.parseColor(""));
			historyTab.setBackgroundColor(Color
					.parseColor(""));

			if (historyFragment == null) {
				historyFragment = new InvestListFragment();
			}
			fragmentTransaction.replace(R.id.content, historyFragment);
			break;
		}

		fragmentTransaction.commit();
	}

	private LinearLayout listTab;
	private LinearLayout historyTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_activity_my_order);

		listTab = (LinearLayout) findViewById(R.id.accept_ll);
		listTab.setOnClickListener(this);
		historyTab = (LinearLayout) findViewById(R.id.myJkOrderHistoryTab);
		historyTab.setOnClickListener(this);

		FragmentTransaction fragmentTransaction = this.getFragmentManager()
				.beginTransaction();
		// Kept in listFragment, so a later tap on the first tab reuses this instance instead of
		// creating another.
		listFragment = new IntentListFragment2();
		fragmentTransaction.replace(R.id.content, listFragment);
		fragmentTransaction.commit();
	}
}
