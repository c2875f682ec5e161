/*
 * Caches one help-message row's text views and background container, so HelpMsgAdapter looks them
 * up once per row view.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.widget.LinearLayout;
import android.widget.TextView;

public class HelpMsgViewHolder{
	final CGSMyHelpMsgRecord owner;
	public HelpMsgViewHolder(CGSMyHelpMsgRecord owner) {
		this.owner = owner;
	}
	TextView timeText, statusText,contentText;
	LinearLayout container;
	
}
