/*
 * Builds the investment/financing menu by handing this activity and a TrzItemClickListener to the
 * shared JYHMyTRZActivity.showMenu; no layout is set here.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyTRZActivity;

/**
 * 投融资菜单：第 0 行投资信息，第 1 行融资信息（见 TrzItemClickListener）。
 */
public class CGSMyTRZActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JYHMyTRZActivity.showMenu(this, new TrzItemClickListener(this));
	}
}
