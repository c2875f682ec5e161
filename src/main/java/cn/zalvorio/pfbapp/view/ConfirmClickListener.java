/*
 * On confirm, gathers the names of ticked rows in list order, joined by "|", writes them into the
 * target text view and dismisses the popup.
 */
package cn.zalvorio.pfbapp.view;

import android.view.View;
import android.widget.Toast;

import java.util.Map;

final class ConfirmClickListener implements View.OnClickListener {
	
	final CategoryPopupWindow popupWindow;

	ConfirmClickListener(CategoryPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onClick(View v) {
		String selectItem = "";
		int pickcount = 0;
		for (int i = 0; i < popupWindow.items.size(); i++) {

			if ((Boolean) (((Map) popupWindow.items.get(i)).get("sign"))) {
				pickcount++;
				selectItem = selectItem
						+ "|"
						+ ((Map) popupWindow.items.get(i))
								.get("comtypeName").toString();

				// Checked while scanning, so the first tick over the limit shows a toast and
				// returns with nothing written and the popup still open. For example, with a limit
				// of 3, the fourth tick found stops the scan.
				if (pickcount > popupWindow.maxSelectCount) {
					Toast.makeText(
							popupWindow.context,
							"一次最多只能输入" + popupWindow.maxSelectCount
									+ "个类别.....", Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}
		// With no ticks the text view keeps its old text. For example, picks A and B build "|A|B",
		// which is shown as "A|B".
		if (!selectItem.equals(""))
			// 去掉selectItem的前导|号
			popupWindow.targetTextView.setText(selectItem.substring(1,
					selectItem.length()));
		popupWindow.dismiss();
	}
}
