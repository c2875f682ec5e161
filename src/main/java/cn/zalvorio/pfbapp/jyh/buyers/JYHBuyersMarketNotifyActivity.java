/*
 * Hosts two tabs that swap a buyer fragment and a notify fragment inside fragment_container.
 * onCreate adds the buyer fragment through a transaction created at field initialization and
 * commits it. Each tab click begins a new transaction, recolours both tabs and replaces the
 * container's content. Both fragments are created once in onCreate and reused on every switch.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/*
 * 采购商/市场通知共用Activity
 * */
public class JYHBuyersMarketNotifyActivity extends Activity implements
		View.OnClickListener {
	

	private TextView buyerTab;
	private TextView notifyTab;
	
	private LinearLayout titleLayout;
	
	private Fragment buyerFragment;
	private Fragment notifyFragment;

	/**
	 * Created when the field is initialized and used only once, in onCreate, to add the first
	 * fragment.
	 */
	private FragmentTransaction initialTransaction = getFragmentManager()
			.beginTransaction();

	private FragmentTransaction transaction;

	@Override
	public void onClick(View v) {
		// A new transaction is needed on each click because a committed transaction cannot be
		// committed again.
		transaction = getFragmentManager().beginTransaction();
		// Any other view id falls to the default case, so the transaction is begun but never
		// committed.
		if (v != null) {
			switch (v.getId()) {
			case R.id.buyerTab:
				buyerTab.setBackgroundColor(Color.parseColor(""));
				notifyTab.setBackgroundColor(Color.parseColor(""));
				// replace removes whatever fragment is in the container, so tapping the current
				// tab again re-adds the same instance.
				transaction.replace(R.id.fragment_container, buyerFragment);
				transaction.commit();
				break;
			case R.id.notifyTab:
				buyerTab.setBackgroundColor(Color.parseColor(""));
				notifyTab.setBackgroundColor(Color.parseColor(""));
				transaction.replace(R.id.fragment_container, notifyFragment);
				transaction.commit();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jyh_buyers_market_notify);
		// Relaxes the thread policy for the main thread, allowing disk and network access there.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		RowViews.addRow(this, "", titleLayout);

		buyerTab = (TextView) findViewById(R.id.buyerTab);
		notifyTab = (TextView) findViewById(R.id.notifyTab);
		buyerTab.setOnClickListener(this);
		notifyTab.setOnClickListener(this);

		buyerFragment = new MarketBuyerFragment();
		notifyFragment = new MarketNotifyFragment();
		initialTransaction.add(R.id.fragment_container, buyerFragment);

		// The tabs' initial colours are set before the first fragment's transaction is committed.
		buyerTab.setBackgroundColor(Color.parseColor(""));
		notifyTab.setBackgroundColor(Color.parseColor(""));

		initialTransaction.commit();

	}

}
