package cn.zalvorio.pfbapp.cgs;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TabHost;
import android.widget.TextView;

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
		setContentView(R.layout.home_tab_widget);
		unreadHandler = new UnreadBadgeHandler((TextView) findViewById(R.id.unread_badge));

		Class<?>[] pages = { CGSMessageActivity.class, CGSSellersActivity.class, CgsGoodsAcitivity.class,
				CgsOrderActivity.class, CGSMyActivity.class };
		String[] labels = { "消息", "商户", "商品", "订单", "我的" };
		int[] icons = { R.drawable.tab_icon_message, R.drawable.tab_icon_snews, R.drawable.tab_icon_goods,
				R.drawable.tab_icon_order, R.drawable.tab_icon_my };
		TabHost tabHost = getTabHost();
		for (int i = 0; i < pages.length; i++) {
			tabHost.addTab(tabHost.newTabSpec(labels[i])
					.setIndicator(labels[i], getResources().getDrawable(icons[i]))
					.setContent(new Intent(this, pages[i])));
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.GRAY);
		}
		tabHost.setCurrentTab(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		((UnreadBadgeHandler) unreadHandler).refresh();
	}
}
