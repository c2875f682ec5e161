/*
 * Shows CGSMyFragment as the whole content of the screen.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;

/**
 * 采购商“我的”主页，以 CGSMyFragment 为内容；修改资料成功后打开。
 */
public class CGSHomeActivityHost extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation; after recreation the FragmentManager restores the fragment
		// itself, and adding it again would stack a duplicate.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, new CGSMyFragment()).commit();
		}
	}
}
