/*
 * Buyer home screen: passes five tab activities, labels and icons, matched by array index, to
 * UnreadBadgeHandler.showTabs and keeps the Handler it returns. onResume calls refresh on that
 * handler each time the screen comes back. The three arrays must keep the same length and order.
 */
package cn.zalvorio.pfbapp.cgs;

import android.app.TabActivity;
import android.os.Bundle;
import android.os.Handler;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.cgs.friend.CGSSellersActivity;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsAcitivity;
import cn.zalvorio.pfbapp.cgs.msg.CGSMessageActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyActivity;
import cn.zalvorio.pfbapp.cgs.order.CgsOrderActivity;
import cn.zalvorio.pfbapp.view.UnreadBadgeHandler;

/**
 * 采购商首页：消息、商户、商品、订单、我的
 */
public class CGSTabWidget extends TabActivity {
	// 各标签页打开会话时发送 what=1, obj=未读数
	public Handler unreadHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		unreadHandler = UnreadBadgeHandler.showTabs(this,
				new Class<?>[] { CGSMessageActivity.class, CGSSellersActivity.class, CgsGoodsAcitivity.class,
						CgsOrderActivity.class, CGSMyActivity.class },
				new String[] { "消息", "商户", "商品", "订单", "我的" },
				new int[] { R.drawable.tab_icon_message, R.drawable.tab_icon_snews, R.drawable.tab_icon_goods,
						R.drawable.tab_icon_order, R.drawable.tab_icon_my });
	}

	@Override
	protected void onResume() {
		super.onResume();
		((UnreadBadgeHandler) unreadHandler).refresh();
	}
}
