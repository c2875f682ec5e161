/*
 * Hosts three goods fragments in one container and switches between them with three tab views.
 * onCreate reads orgId and type from the intent, builds the list, search and category fragments,
 * and adds only the list. onClick adds the search or category fragment the first time its tab is
 * used. It then hides the other fragments, shows the chosen one and recolours the tabs.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.cgs.goods.GoodsCategoryFragment;
import cn.zalvorio.pfbapp.cgs.goods.GoodsListFragment;
import cn.zalvorio.pfbapp.cgs.goods.GoodsSearchFragment;

public class CGSCommonInfoGoods extends Activity implements View.OnClickListener {

	private String type = "0";
	private GoodsListFragment goodsListFragment;
	private TextView sellersTab;
	private TextView buyersTab;
	private TextView relationTab;
	private GoodsCategoryFragment goodsCategoryFragment;
	private String orgId;
	/**
	 * Created when the activity is constructed, and committed once in onCreate to add the list
	 * fragment.
	 */
	FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
	private GoodsSearchFragment goodsSearchFragment;

	@Override
	public void onClick(View v) {
		// A new transaction is needed on every click because a FragmentTransaction can be
		// committed only once.
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		switch (v.getId()) {

		
		case R.id.seller:
			sellersTab.setBackgroundColor(Color.parseColor(""));
			buyersTab.setBackgroundColor(Color.parseColor(""));
			relationTab.setBackgroundColor(Color.parseColor(""));
			if (goodsCategoryFragment.isAdded()) {
				fragmentTransaction.hide(goodsCategoryFragment);
			}
			// The isAdded checks stop a fragment from being added twice, which FragmentManager
			// rejects with an exception.
			if (!goodsSearchFragment.isAdded()) {
				fragmentTransaction.add(R.id.common_info_goods_layout, goodsSearchFragment);
			}
			fragmentTransaction.hide(goodsListFragment);
			fragmentTransaction.show(goodsSearchFragment);			
			fragmentTransaction.commit();
			break;

		case R.id.relation:
			relationTab.setBackgroundColor(Color.parseColor(""));
			buyersTab.setBackgroundColor(Color.parseColor(""));
			sellersTab.setBackgroundColor(Color.parseColor(""));
			if (!goodsCategoryFragment.isAdded()) {
				fragmentTransaction.add(R.id.common_info_goods_layout, goodsCategoryFragment);
			}	
			if (goodsSearchFragment.isAdded()) {
				fragmentTransaction.hide(goodsSearchFragment);
			}
			fragmentTransaction.hide(goodsListFragment);
			fragmentTransaction.show(goodsCategoryFragment);
		
			fragmentTransaction.commit();
			break;

		// This tab never adds a fragment. Showing the list is valid because onCreate always adds
		// it.
		case R.id.buyer:
			buyersTab.setBackgroundColor(Color.parseColor(""));
			sellersTab.setBackgroundColor(Color.parseColor(""));
			relationTab.setBackgroundColor(Color.parseColor(""));
			if (goodsSearchFragment.isAdded()) {
				fragmentTransaction.hide(goodsSearchFragment);
				if (goodsCategoryFragment.isAdded()) {
					fragmentTransaction.hide(goodsCategoryFragment);
				}
			} else if (goodsCategoryFragment.isAdded()) {
				fragmentTransaction.hide(goodsCategoryFragment);
			}
			fragmentTransaction.show(goodsListFragment);
	
			fragmentTransaction.commit();
			break;

		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_info_goods_activity);
				
		if (getIntent().getStringExtra("orgId") != null) {
			orgId = getIntent().getStringExtra("orgId");
		}

		if (getIntent().getStringExtra("") != null) {
			type = getIntent().getStringExtra("");
		}

		buyersTab = (TextView) findViewById(R.id.buyer);
		buyersTab.setOnClickListener(this);

		sellersTab = (TextView) findViewById(R.id.seller);
		sellersTab.setOnClickListener(this);

		relationTab = (TextView) findViewById(R.id.relation);
		relationTab.setOnClickListener(this);

		// Type stays "0" when the intent has no such extra. In that case the list fragment gets
		// the literal "error" instead of orgId.
		if (type.equals("0")){
			goodsListFragment = new GoodsListFragment("error");
		} else {
			goodsListFragment = new GoodsListFragment(orgId);			
		}
		
		// Both get orgId, which stays null when the intent lacks "orgId".
		goodsSearchFragment = new GoodsSearchFragment(orgId);
		goodsCategoryFragment = new GoodsCategoryFragment(orgId);

		fragmentTransaction.add(R.id.common_info_goods_layout, goodsListFragment);
		fragmentTransaction.commit();
	}
}
