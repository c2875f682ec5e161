package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.chat.ChatActivity;
import cn.zalvorio.pfbapp.model.ProfileInfo;

/**
 * Message-list row: opens the chat with the buyer of the row (getAddress() holds the userId).
 */
final class BuyerMessageClickListener implements View.OnClickListener {
	final BuyerListAdapter adapter;
	private final ProfileInfo item;

	BuyerMessageClickListener(BuyerListAdapter adapter, ProfileInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ChatActivity.class)
		.putExtra("userId", item.getAddress());
		intent.putExtra("ImageID", "http://img.shop.example/"+item.getNickname());
		adapter.activity.startActivity(intent);
	}
}
