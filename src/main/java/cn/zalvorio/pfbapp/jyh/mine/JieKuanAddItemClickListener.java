package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

final class JieKuanAddItemClickListener implements AdapterView.OnItemClickListener {
	
	final CopyOfJYHMyJieKuanAdd activity;
	
	JieKuanAddItemClickListener(CopyOfJYHMyJieKuanAdd act) {
		activity = act;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.optionText.setText(activity.options[arg2]);
		activity.optionPopup.dismiss();
	}

}
