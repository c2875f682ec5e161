/*
 * Builds the merchant home tabs through UnreadBadgeHandler.showTabs. It passes three parallel
 * arrays of activity class, title and icon, which must keep the same length and order. The
 * returned Handler is kept so tab pages can post unread counts to it, and each onResume asks it to
 * refresh.
 */
package cn.zalvorio.pfbapp.jyh;

import android.app.TabActivity;
import android.os.Bundle;
import android.os.Handler;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivity;
import cn.zalvorio.pfbapp.jyh.goods.JYHGoodsTypeActivity;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyActivity;
import cn.zalvorio.pfbapp.jyh.sell.JYHSellTabWidget;
import cn.zalvorio.pfbapp.view.UnreadBadgeHandler;

/**
 * 商户首页：消息、采购商、商品、订单、我的
 */
public class JYHTabWidget extends TabActivity {
	// 各标签页打开会话时发送 what=1, obj=未读数
	public Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = UnreadBadgeHandler.showTabs(this,
				new Class<?>[] { JYHMessageActivity.class, JYHBuyersActivity.class, JYHGoodsTypeActivity.class,
						JYHSellTabWidget.class, JYHMyActivity.class },
				new String[] { "消息", "采购商", "商品", "订单", "我的" },
				new int[] { R.drawable.tab_icon_message, R.drawable.tab_icon_buy, R.drawable.tab_icon_goods,
						R.drawable.tab_icon_order, R.drawable.tab_icon_my });
	}

	@Override
	protected void onResume() {
		super.onResume();
		((UnreadBadgeHandler) handler).refresh();
	}
}
