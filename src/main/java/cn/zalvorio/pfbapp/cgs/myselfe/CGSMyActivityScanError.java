/*
 * Shows the scan error screen, inflating its layout and looking up its icon and message views
 * without changing their content.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

public class CGSMyActivityScanError extends Activity {
	ImageView iconView;
	TextView messageView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jyh_my_activity_scan_error);
        iconView = (ImageView) findViewById(R.id.scanerror_icon);
        messageView = (TextView) findViewById(R.id.scanerror_message);
	}
}
