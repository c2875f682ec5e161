/*
 * Shows a category menu of four rows, all sharing one GoodsTypeClickListener, below a text title
 * bar. Pressing back once only shows a toast, and a second press within one second ends the whole
 * process with System.exit instead of just closing this screen.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHGoodsTypeActivity extends Activity {

	LinearLayout titleBar;
	RelativeLayout categoryRowOne, categoryRowTwo, categoryRowThree,
			categoryRowFour;
	ImageView backButton;

	View.OnClickListener rowClickListener = new GoodsTypeClickListener(this);
	private long lastBackPress = 0l;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_goods_type_activity);

		titleBar = (LinearLayout) findViewById(R.id.type_title_bar);
		RowViews.addTextRow(this, "", titleBar);

		backButton = (ImageView) findViewById(R.id.left_image);
		
		categoryRowOne = (RelativeLayout) findViewById(R.id.category_row_one);
		categoryRowOne.setOnClickListener(rowClickListener);

		categoryRowTwo = (RelativeLayout) findViewById(R.id.category_row_two);
		categoryRowTwo.setOnClickListener(rowClickListener);

		categoryRowThree = (RelativeLayout) findViewById(R.id.category_row_three);
		categoryRowThree.setOnClickListener(rowClickListener);

		categoryRowFour = (RelativeLayout) findViewById(R.id.category_row_four);
		categoryRowFour.setOnClickListener(rowClickListener);

	}

	/**
	 * For example, a press at 5000 ms shows the toast and stores 5000. A press at 5600, 600 ms
	 * later, exits. A press at 6200, 1200 ms later, shows the toast again and restarts the window.
	 * Other keys fall through to the default handling.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long timestamp = System.currentTimeMillis();
			if (timestamp - lastBackPress > 1000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPress = timestamp;
				return true;
			} else {
				System.exit(0);
			}
		}
		return super.onKeyUp(keyCode, event);
	}

}
