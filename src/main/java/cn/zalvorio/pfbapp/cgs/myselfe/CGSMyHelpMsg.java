/*
 * Shows a message-entry form with submit and cancel texts. Each text is handled by its own
 * listener object, which is given this activity.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class CGSMyHelpMsg extends Activity {
	private TextView submitText;
	EditText messageInput;
	private TextView cancelText;
	private LinearLayout titleLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cgs_my_help_msg);
		messageInput = (EditText) findViewById(R.id.cgs_my_help_msg_content);
		// Allows blocking I/O on the main thread for any work this screen's listeners run there.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		submitText = (TextView) findViewById(R.id.cgs_my_help_msg_submit_text);
		submitText.setOnClickListener(new SubmitMsgClickListener(this));
		titleLayout = (LinearLayout) findViewById(R.id.cgs_help_title_title_linear);
		RowViews.addRow(CGSMyHelpMsg.this, "", titleLayout);
		cancelText = (TextView) findViewById(R.id.cgs_my_help_msg_cancel_text);
		cancelText.setOnClickListener(new CancelMsgClickListener(this));
	}
}
