/*
 * When a popup option is picked, copies the string at that position in the activity's options
 * array into optionText and dismisses the popup.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

final class JieKuanAddItemClickListener implements AdapterView.OnItemClickListener {
	
	final CopyOfJYHMyJieKuanAdd activity;
	
	JieKuanAddItemClickListener(CopyOfJYHMyJieKuanAdd act) {
		activity = act;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.optionText.setText(activity.options[position]);
		activity.optionPopup.dismiss();
	}

}
