/*
 * Displays a tab page without a title bar using the empty layout, requesting that window feature
 * before setting the content view.
 */
package cn.zalvorio.pfbapp.trz.myfund;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import cn.zalvorio.pfbapp.R;

public class TZRMyFundActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.empty);

	}
}
