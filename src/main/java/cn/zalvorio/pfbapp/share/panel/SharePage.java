/*
 * Page state for a share panel run as a mob tools FakeActivity: callers supply items, extras and a
 * content view through setters and can mark it dismissed. On finish the pending list is cleared
 * before the base class handles closing.
 */
package cn.zalvorio.pfbapp.share.panel;

import android.view.View;

import com.mob.tools.FakeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SharePage extends FakeActivity {
	protected List items;
	protected HashMap extras;
	protected View contentView;
	
	protected boolean dismissed;
	private ArrayList pendingList;
	
	
	public void setDismissed() {
		dismissed = true;
	}
	
	
	public void setPageView(View pageView) {
		this.contentView = pageView;
	}
	
	
	public void setExtras(HashMap extras) {
		this.extras = extras;
	}
	
	
	public void setItems(List items) {
		this.items = items;
	}
	
	
	@Override
	public boolean onFinish() {
	
		pendingList = null;
		return super.onFinish();
	}
}
