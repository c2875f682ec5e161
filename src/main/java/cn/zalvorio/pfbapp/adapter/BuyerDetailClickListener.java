package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivityDetail;
import cn.zalvorio.pfbapp.model.ProfileInfo;

final class BuyerDetailClickListener implements View.OnClickListener {
	final BuyerListAdapter adapter;
	private final ProfileInfo item;

	BuyerDetailClickListener(BuyerListAdapter adapter, ProfileInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, JYHBuyersActivityDetail.class);
		intent.putExtra("userId", item.getAddress());
		intent.putExtra("relType", item.getCountry());
		adapter.activity.startActivity(intent);
	}
}
