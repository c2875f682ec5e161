/*
 * Main tab screen: it wires three tab images to their click listeners and adds a text title row.
 * It requires two Back presses within one second to end the process.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class CgsGoodsAcitivity extends Activity {
	ImageView homeTab, ordersTab, mineTab;
	LinearLayout titleBar;
	// 用于标记按back退出时间
	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_activity_main);

		String userId = this.getIntent().getStringExtra("userId");
		System.out.println("" +userId);
		homeTab = (ImageView) findViewById(R.id.tab_home);
		ordersTab = (ImageView) findViewById(R.id.tab_orders);
		mineTab = (ImageView) findViewById(R.id.tab_mine);

		titleBar = (LinearLayout) findViewById(R.id.logo_layout);
		RowViews.addTextRow(this,"",titleBar);

		homeTab.setOnClickListener(new BaokuanClickListener(this));
		ordersTab.setOnClickListener(new ZhanTingClickListener(this));
		mineTab.setOnClickListener(new CuxiaoClickListener2(this));
	}

	// 监听回退键
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // 获取当前时间
            long currentTime = System.currentTimeMillis();
            // 比较上次按返回键时间
            if (currentTime - lastBackPressTime > 1000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
                return true;
            } else {
                // System.exit ends the whole process, so the break and super call are never
                // reached on this path; other keys go straight to the default handling.
                System.exit(0);
            }
            break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
