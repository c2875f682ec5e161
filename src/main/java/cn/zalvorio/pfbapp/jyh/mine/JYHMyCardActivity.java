/*
 * Reuses the purchaser business-card screen and overrides only where its click leads.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyCardActivity;

/**
 * 我的名片：与采购商的名片相同，发送名片进入 JYHMyCardSendCard
 */
public class JYHMyCardActivity extends CGSMyCardActivity {

	/**
	 * The view is ignored, so any click routed here opens JYHMyCardSendCard.
	 */
	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, JYHMyCardSendCard.class));
	}
}
