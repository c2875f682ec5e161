/*
 * Lets the user pick one of two activity types. Each choice opens the detail form with an
 * "actType" extra of "1" or "0". The detail screen sends that value to the server, and the
 * settings list later reads it back as the item's "icon", where "1" is the type limited to one
 * selection.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyActivitySettingAddActivity extends Activity implements
		OnClickListener {
	LinearLayout titleBar, secondTypeLayout, firstTypeLayout;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.second_type_layout:
			intent = new Intent(this, JYHMyActivitySettingAddDetailActivity.class);
			intent.putExtra("actType", "1");
			startActivity(intent);
			break;
		case R.id.first_type_layout:
			intent = new Intent(this, JYHMyActivitySettingAddDetailActivity.class);
			intent.putExtra("actType", "0");
			startActivity(intent);
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_activity_add);

		secondTypeLayout = (LinearLayout) this.findViewById(R.id.second_type_layout);
		secondTypeLayout.setOnClickListener(this);
		firstTypeLayout = (LinearLayout) this.findViewById(R.id.first_type_layout);
		firstTypeLayout.setOnClickListener(this);

		titleBar = (LinearLayout) this.findViewById(R.id.title_bar);
		// Fills the title bar through the shared row helper.
		RowViews.addRow(this, "", titleBar);

	}

}
