/*
 * Activity that only calls the superclass onCreate and sets no layout.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;

public class JYHMyBYGFindByg extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
