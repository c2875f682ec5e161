/*
 * Shows a tab's content with no title bar and the shared empty layout; requestWindowFeature has to
 * come before setContentView.
 */
package cn.zalvorio.pfbapp.trz.finddk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import cn.zalvorio.pfbapp.R;

public class TZRFindDKActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.empty);

	}
}
