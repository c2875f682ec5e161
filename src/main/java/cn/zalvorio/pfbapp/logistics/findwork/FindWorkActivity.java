/*
 * Shows the shared fragment layout without a title bar as the first tab's content; the window
 * feature is requested before setContentView, as the framework requires.
 */
package cn.zalvorio.pfbapp.logistics.findwork;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import cn.zalvorio.pfbapp.R;

public class FindWorkActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fragment);
		
	}
}
