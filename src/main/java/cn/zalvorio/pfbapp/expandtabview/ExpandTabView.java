/*
 * A horizontal bar of equal-width tabs, each paired with a PopupWindow that holds a view supplied
 * by the caller. setValue must run before any tab exists; it rebuilds tabs and popups from
 * scratch, pairing titles[i] with views[i]. A tab click closes any open popup and opens that tab's
 * popup below the bar, unless it was already open. The clicked tab is recorded as
 * selectedPosition.
 */
package cn.zalvorio.pfbapp.expandtabview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 选项卡筛选栏：一排标签，点击标签在栏下弹出对应的选择视图（如 CommodityTypeTab），再点一次收起。
 * 标签在代码里创建，布局里只放这个视图本身。
 */
public class ExpandTabView extends LinearLayout implements View.OnClickListener {

	private final ArrayList<TextView> tabs = new ArrayList<TextView>();
	private final ArrayList<PopupWindow> popups = new ArrayList<PopupWindow>();
	// 最近打开的标签
	private int selectedPosition;

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * @param titles 各标签的标题
	 * @param views 各标签弹出的选择视图
	 */
	public void setValue(ArrayList<String> titles, ArrayList<View> views) {
		removeAllViews();
		tabs.clear();
		popups.clear();
		// Every popup is half the screen height, e.g. 960 pixels on a 1920-pixel-tall display.
		int height = getResources().getDisplayMetrics().heightPixels / 2;
		for (int i = 0; i < titles.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 20, 0, 20);
			// The tag carries the tab's index, which onClick reads back to find the matching
			// popup.
			tab.setTag(i);
			tab.setOnClickListener(this);
			addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			tabs.add(tab);
			PopupWindow popup = new PopupWindow(views.get(i), ViewGroup.LayoutParams.MATCH_PARENT, height);
			popup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
			popups.add(popup);
		}
	}

	/** 收起弹出的选择视图；原来有弹出的返回 true */
	public boolean closePopup() {
		boolean closed = false;
		for (PopupWindow popup : popups) {
			if (popup.isShowing()) {
				popup.dismiss();
				closed = true;
			}
		}
		return closed;
	}

	public String getTitle(int position) {
		return tabs.get(position).getText().toString();
	}

	public void setTitle(String title, int position) {
		tabs.get(position).setText(title);
	}

	/** 最近打开的标签的标题，即在它里面选中的值 */
	public String getSelectedValue() {
		return getTitle(selectedPosition);
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		// Read before closePopup runs; otherwise a second click on an open tab would reopen it
		// instead of closing it.
		boolean wasOpen = popups.get(position).isShowing();
		closePopup();
		if (!wasOpen) {
			selectedPosition = position;
			popups.get(position).showAsDropDown(this);
		}
	}
}
