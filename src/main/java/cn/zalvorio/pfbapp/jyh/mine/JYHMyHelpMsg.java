/*
 * Hosts the help-message screen. onCreate inflates the layout, caches the message EditText and
 * relaxes StrictMode. It gives this activity to HelpMsgSubmitListener on the submit text and to
 * HelpMsgRecordListener on the action text, after filling the title bar through RowViews.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyHelpMsg extends Activity{
	EditText inputField;
	private TextView submitView;
	private LinearLayout titleBar;
private TextView actionView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_help_message);
		
		inputField=(EditText)this.findViewById(R.id.jyh_ed_message);
		// A permitAll policy stops StrictMode from flagging any operation on the calling thread,
		// which is the main thread here, until another policy is set.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()  
		        .permitAll().build();
		StrictMode.setThreadPolicy(policy); 
		
		
		submitView = (TextView) this.findViewById(R.id.jyh_btn_commit);
		// The listener receives the activity itself, so it is tied to this screen's lifetime.
		submitView.setOnClickListener(new HelpMsgSubmitListener(this));
		
		/**
		 * 头部
		 */
		titleBar = (LinearLayout) findViewById(R.id.titleBar);
		RowViews.addRow(this, "",titleBar);

		actionView = (TextView) this.findViewById(R.id.csll_action);
		actionView.setOnClickListener(new HelpMsgRecordListener(this));
		
	}	

}
