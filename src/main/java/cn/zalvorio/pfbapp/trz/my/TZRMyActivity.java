/*
 * Fills a tab with the shared empty layout and no title bar; the window feature is requested
 * before any content is set.
 */
package cn.zalvorio.pfbapp.trz.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import cn.zalvorio.pfbapp.R;

public class TZRMyActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.empty);

	}
}
